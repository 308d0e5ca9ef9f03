/*
 * Suspend block, run in a coroutine scope, that runs OCR on one image file of PreviewActivity and
 * opens OcrCompleteActivity with the text. The file becomes a content URI and is processed on
 * Dispatchers.IO, while delayCoroutine runs as a sibling job in the caller's scope.
 */
package app.ui.callbacks

import android.content.Intent
import app.proto.ScanFiles
import org.lanriza.pdf.scanner.document.scan.utils.ocr.OCRManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.ui.activities.OcrCompleteActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity
import app.dialog.ProgressDialogFragment
import java.io.File

class PreviewOcrTask(
    private val activity: PreviewActivity,
    private val file: File,
    private val loadingDialog: ProgressDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Started before OCR so that both run at once. Joining it below keeps the loading dialog
        // up at least as long as delayCoroutine, even when OCR ends sooner.
        val waitJob = scope.launch { delayCoroutine() }

        val ocrHelper = OCRManager(activity)
        val imageUri = ScanFiles.toContentUri(activity, file)

        val ocrText = withContext(Dispatchers.IO) {
            ocrHelper.processImage(imageUri)
        }

        waitJob.join()
        loadingDialog.dismiss()

        val intent = Intent(activity, OcrCompleteActivity::class.java).apply {
            // The recognized text goes to the next activity under the "ocr" extra.
            putExtra("ocr", ocrText)
        }
        activity.startActivity(intent)
    }
}
