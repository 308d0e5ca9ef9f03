/*
 * Handles two buttons on the scan-complete screen for a finished PDF, logging an event first in
 * each case. Type 0 opens the rename dialog on the file's folder and current name. Any other type
 * runs action 3 of MultiActionLambda on the file through the interstitial ad manager.
 */
package app.ui.callbacks

import android.view.View
import app.main.MultiActionLambda
import app.proto.logEvent
import rename.RenameDialog
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity
import java.io.File

class RenameOrViewPdfListener(private val activity: ScanCompleteActivity, private val pdfFile: File, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                logEvent(event = "click_scancomplete_rename")
                // The !! throws if pdfFile has no parent path.
                RenameDialog(activity, pdfFile.parent!!, activity).show(pdfFile.name)
            }
            else -> {
                logEvent(event = "click_scancomplete_viewpdf")
                activity.interstitialAdManager.showInterstitial(activity) { MultiActionLambda(activity, 3, pdfFile)() }
            }
        }
    }
}
