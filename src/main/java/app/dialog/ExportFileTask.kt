package app.dialog

import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

class ExportFileTask(
    val repository: PdfCreatorListener,
    val inputFile: File,
    val mode: Int,
    val sourcePath: String?
) {
    /**
     * save runs on the IO dispatcher. If it throws, onPdfCreated is never called.
     */
    suspend fun exportFile() {
        withContext(Dispatchers.IO) {
            DecryptedPdfSaver(
                sourcePath = sourcePath,
                outputFile = inputFile
            ).save()
        }
        repository.onPdfCreated(inputFile, mode)
    }
}
