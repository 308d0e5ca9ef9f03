/*
 * Handles taps on the settings rows, using a fixed index to choose between the paywall and several
 * activity or web destinations. Most branches log an analytics event first.
 */
package app.hilt

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.ui.activities.AboutActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.LangSelectActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity

class SettingsClickListener(
    private val fragment: SettingsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val ctx = fragment.requireContext()
                logEvent(event = "click_main_settings_premium")
                // The extra tells the paywall it was opened from settings.
                fragment.payWallLauncher.launch(ctx, bundleOf("open_paywall_from" to "settings"))
            }
            1 -> {
                logEvent(event = "click_main_settings_language")
                fragment.startActivity(Intent(fragment.activity, LangSelectActivity::class.java))
            }
            2 -> {
                // The only branch that logs no event before starting its activity.
                fragment.startActivity(Intent(fragment.context, SettingsActivity::class.java))
            }
            3 -> {
                logEvent(event = "click_main_settings_feedback")
                fragment.startActivity(Intent(fragment.activity, FeedbackActivity::class.java))
            }
            4 -> {
                logEvent(event = "click_main_settings_privacy")
                // Opens the privacy policy address through whichever app handles ACTION_VIEW for
                // that URI.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy")))
            }
            else -> {
                // Index 5, and any value outside 0 to 4, opens the about screen.
                logEvent(event = "click_main_settings_about")
                fragment.startActivity(Intent(fragment.activity, AboutActivity::class.java))
            }
        }
    }
}
