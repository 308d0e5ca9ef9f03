/*
 * Acts only when the user releases the quality slider. It logs the chosen quality band for share
 * or export. For a user who is not subscribed and picked best quality, it also opens the paywall,
 * resets the slider and closes the sheet.
 */
package app.dialog

import androidx.core.os.bundleOf
import app.proto.logEvent
import org.warkiz.widget.IndicatorSeekBar
import org.warkiz.widget.OnSeekChangeListener
import org.warkiz.widget.SeekParams

/**
 * The quality slider of the share/export sheet. Best quality (90 and above) is for subscribers:
 * others get the paywall and the slider goes back to 80.
 */
class SheetSeekListener(private val sheet: ShareExportSheet) : OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams) {
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        val progress = seekBar.progress
        // Bands are checked by lower bound from the top: 95 is best, 75 normal, 55 medium and 40
        // low.
        val qualityText = when {
            progress >= 90 -> "best"
            progress >= 70 -> "normal"
            progress >= 50 -> "medium"
            else -> "low"
        }
        // typeDialog 1 logs the share form of the event. Any other value logs the export form.
        logEvent(null, if (sheet.typeDialog == 1) "click_share_dialog_quality_$qualityText" else "click_export_dialog_quality_$qualityText")
        if (progress >= 90 && !sheet.billingProvider.isActivated()) {
            sheet.payWallLauncher.launch(
                sheet.requireContext(),
                bundleOf(
                    "first_start" to false,
                    "show_inter" to false,
                    "open_paywall_from" to "best_quality",
                )
            )
            // 80 falls in the normal band, so the slider no longer shows a best-quality value when
            // it is next seen.
            seekBar.setProgress(80f)
            sheet.dismiss()
        }
    }
}
