/*
 * Routes every button on the scan-complete screen through one listener, logging a named event
 * first and then acting by type. The sign button goes through the interstitial ad manager, which
 * is given a ScanCompleteNavigator for the signature route. The two rating dismissals only hide
 * the rating box. The positive rating swaps in the thanks box, records that the rating was shown
 * and opens a dialog. Done, view and add-pages lead to the activity's post-scan step, while share,
 * email and save open the preview sheet.
 */
package app.ui.callbacks

import android.view.View
import app.dialog.showDialogWithFlag
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity

class ScanCompleteClickListener(private val activity: ScanCompleteActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                logEvent(null, "click_scancomplete_sign")
                activity.interstitialAdManager.showInterstitial(activity, ScanCompleteNavigator(activity, 2))
            }
            1 -> {
                logEvent(null, "click_scancomplete_rating_close")
                activity.viewBinding.easyToUseBox.visibility = View.GONE
            }
            2 -> {
                logEvent(null, "click_scancomplete_rating_not")
                activity.viewBinding.easyToUseBox.visibility = View.GONE
            }
            3 -> {
                logEvent(null, "click_scancomplete_rating_good")
                activity.viewBinding.rateBox.visibility = View.GONE
                activity.viewBinding.thanksBox.visibility = View.VISIBLE
                activity.prefRate.easyUseRateShowed()
                showDialogWithFlag(activity, false)
            }
            4 -> {
                logEvent(null, "click_scancomplete_close")
                activity.onBackPressed()
            }
            5 -> {
                logEvent(null, "click_scancomplete_done")
                // When it is time for the first-scan rating, done goes straight to documents and
                // closes this screen instead of running the post-scan step.
                if (activity.prefRate.timeToShowRateForFirstScan()) {
                    activity.openDocuments()
                    activity.finish()
                } else {
                    activity.proceedAfterScan()
                }
            }
            6 -> {
                logEvent(null, "click_scancomplete_view")
                activity.proceedAfterScan()
            }
            7 -> {
                logEvent(null, "click_scancomplete_addpages")
                activity.proceedAfterScan()
            }
            8 -> {
                logEvent(null, "click_scancomplete_share")
                // Share and email open the same sheet in mode 1; save, the else branch that takes
                // every other type, uses mode 0.
                activity.showPreviewSheet(1)
            }
            9 -> {
                logEvent(null, "click_scancomplete_email")
                activity.showPreviewSheet(1)
            }
            else -> {
                logEvent(null, "click_scancomplete_save")
                activity.showPreviewSheet(0)
            }
        }
    }
}
