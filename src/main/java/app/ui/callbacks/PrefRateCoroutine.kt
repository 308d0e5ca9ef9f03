/*
 * Waits 800 ms, marks the first-scan rate prompt as shown, then shows the dialog with flag false.
 */
package app.ui.callbacks

import app.dialog.showDialogWithFlag
import kotlinx.coroutines.delay
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity

suspend fun PrefRateCoroutine(activity: DocumentsActivity) {
    delay(800)
    activity.prefRate.firstScanRateShowed()
    showDialogWithFlag(activity, false)
}
