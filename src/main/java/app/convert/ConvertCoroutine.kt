/*
 * Opens the PDF behind the uri with the given password, extracts its text into a PdfTextReader,
 * sizes the dialog's progress bar to the page count and hands off to DocxConverter.writeDocx for
 * the output file. Any exception along the way becomes a failed Result, and the dialog is switched
 * to its failure state on the main thread first.
 */
package app.convert

import android.content.Context
import android.net.Uri
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.cos.COSName
import app.dialog.ConvertProcessDialogFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConvertCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val password: String,
    private val binding: ConvertProcessDialogFragment
) {
    suspend operator fun invoke(): Result<File> {
        // PDFBox-Android needs its resource loader initialised with a context before documents are
        // parsed.
        PDFBoxResourceLoader.init(context.applicationContext)

        val result: Result<File> = runCatching {
            // A null stream becomes a NullPointerException here, which runCatching turns into a
            // failure.
            val inputStream = context.contentResolver.openInputStream(uri)!!

            val reader = inputStream.use { stream -> PdfTextReader(stream, password) }
            // The count comes from the page tree's Count entry and falls back to 0 when absent.
            val totalPages = reader.document.documentCatalog.pages.cosObject.getInt(COSName.COUNT, null, 0)

            withContext(Dispatchers.Main) {
                ProgressUiCoroutine(binding, totalPages)()
            }
            DocxConverter.writeDocx(context, uri, reader, binding)
        }
        result.onFailure {
            withContext(Dispatchers.Main) {
                ConvertFailedCoroutine(binding)()
            }
        }
        return result
    }
}
