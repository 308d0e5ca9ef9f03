/*
 * Wraps a PdfCreatorListener so that a finished PDF is handed to an ExportFileTask launched in the
 * sheet's lifecycleScope. Start, progress and error callbacks pass straight through to the
 * delegate.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import kotlinx.coroutines.launch
import java.io.File

class ScopedCallback(
    private val delegate: PdfCreatorListener,
    private val scope: ShareExportSheet,
    private val tag: String
) : PdfCreatorListener {
    /** [onFileReady]: Nhận tệp và khởi chạy tác vụ xử lý trong lifecycleScope */
    override fun onPdfCreated(file: File, id: Int) {
        // The task runs in the sheet's lifecycle scope, so it is cancelled if that lifecycle is
        // destroyed before the task finishes.
        scope.lifecycleScope.launch(block = ExportFileTask(delegate, file, id, tag))
    }

    override fun onStartPdfCreate(progress: Int) {
        delegate.onStartPdfCreate(progress)
    }

    override fun updateProgressDialog() {
        delegate.updateProgressDialog()
    }

    override fun onError(e: Exception) {
        delegate.onError(e)
    }
}
