/*
 * Handles clicks on settings rows by type. Type 0 closes the screen. Type 4 rotates the theme
 * arrow and opens the theme dialog. Types 1, 2, 3 and any other value each flip one stored boolean
 * preference and call the matching change hook on the activity.
 */
package app.ui.callbacks

import android.view.View
import android.view.animation.LinearInterpolator
import app.dialog.ThemeChoiceDialogFragment
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity

class SettingsClickListener(private val activity: SettingsActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                // The stored value is the inverse of the switch's current state, so an unchecked
                // switch stores true. apply writes asynchronously, before the hook runs.
                val checked = !activity.viewBinding.filterSwitch.isChecked
                activity.pref.edit().putBoolean("filter_apply_all", checked).apply()
                activity.onFilterChanged()
            }
            2 -> {
                val checked = !activity.viewBinding.shutterSwitch.isChecked
                activity.pref.edit().putBoolean("camera_shutter", checked).apply()
                activity.onShutterChanged()
            }
            3 -> {
                val checked = !activity.viewBinding.analyzerSwitch.isChecked
                activity.pref.edit().putBoolean("camera_analyzer", checked).apply()
                activity.onAnalyzerChanged()
            }
            4 -> {
                // The arrow turns to 90 degrees while the dialog is up. SettingsFocusListener
                // turns it back once the window regains focus.
                activity.viewBinding.themeArrow.animate()
                    .setInterpolator(LinearInterpolator())
                    .rotation(90f)
                    .start()
                ThemeChoiceDialogFragment().show(activity.supportFragmentManager, "theme_choice")
            }
            else -> {
                // Every type outside 0–4 lands here and writes tilt_indicator.
                val checked = !activity.viewBinding.tiltSwitch.isChecked
                activity.pref.edit().putBoolean("tilt_indicator", checked).apply()
                activity.onTiltChanged()
            }
        }
    }
}
