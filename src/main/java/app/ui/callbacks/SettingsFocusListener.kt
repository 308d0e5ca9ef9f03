/*
 * Turns the settings theme arrow back to 0 degrees whenever the window gains focus, undoing the
 * 90-degree turn made when the theme dialog opened. Losing focus does nothing.
 */
package app.ui.callbacks

import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity

class SettingsFocusListener(private val activity: SettingsActivity) :
    ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            activity.viewBinding.themeArrow.animate()
                .setInterpolator(LinearInterpolator())
                .rotation(0f)
                .start()
        }
    }
}
