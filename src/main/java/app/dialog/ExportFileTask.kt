/*
 * Runs DecryptedPdfSaver on the IO dispatcher and, once that returns, reports inputFile and mode
 * to repository.onPdfCreated back in the caller's context.
 */
package app.dialog

import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

class ExportFileTask(
    val repository: PdfCreatorListener,
    val inputFile: File,
    val mode: Int,
    val sourcePath: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            DecryptedPdfSaver(
                sourcePath = sourcePath,
                outputFile = inputFile
            ).save()
        }
        // Skipped when save throws, but still reached when save returned early for lack of a
        // password.
        repository.onPdfCreated(inputFile, mode)
    }
}
