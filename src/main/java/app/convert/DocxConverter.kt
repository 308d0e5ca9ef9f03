/*
 * Turns a PDF's extracted text into a Word file with Apache POI. convertToDocx moves the work to
 * the IO dispatcher and runs ConvertCoroutine, which calls back into writeDocx. writeDocx builds
 * the whole document in memory, stepping the dialog's progress on the main thread after each page.
 * It then closes the reader, saves at the path getOutputFile derives from the source uri and
 * dismisses the dialog.
 */
package app.convert

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.dialog.ConvertProcessDialogFragment
import androidx.core.net.toFile
import app.proto.getDisplayName
import app.proto.uniqueFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.xwpf.usermodel.XWPFDocument

object DocxConverter {

    suspend fun convertToDocx(
        context: Context,
        uri: Uri,
        password: String,
        binding: ConvertProcessDialogFragment
    ): Result<File> = withContext(Dispatchers.IO) {
        ConvertCoroutine(context, uri, password, binding)()
    }

    /**
     * A new, empty Word document (Apache POI builds its package with one main document part).
     */
    fun validateOoxml(): XWPFDocument = XWPFDocument()

    /**
     * Writes each page's text as its own paragraphs, the pages split by page breaks, advances the
     * dialog's progress per page and saves the document at [getOutputFile].
     */
    suspend fun writeDocx(context: Context, uri: Uri, reader: PdfTextReader, binding: ConvertProcessDialogFragment): File {
        val document = validateOoxml()
        reader.pages.forEachIndexed { index, page ->
            page.joinToString("").split('\n').forEach { line ->
                document.createParagraph().createRun().setText(line)
            }
            // Breaks go only between pages: with 3 pages, a break follows pages at index 0 and 1
            // but not the last.
            if (index < reader.pages.size - 1) document.createParagraph().isPageBreak = true
            // Steps are 1-based, so after the last page the step equals the page count passed to
            // ProgressUiCoroutine as the maximum.
            withContext(Dispatchers.Main) { ProgressStepCoroutine(binding, index + 1)() }
        }
        // The reader is no longer needed once every page is in the POI document.
        reader.close()
        val outputFile = getOutputFile(context, uri)
        outputFile.parentFile?.mkdirs()
        outputFile.outputStream().use { document.write(it) }
        document.close()
        withContext(Dispatchers.Main) { binding.dismissAllowingStateLoss() }
        return outputFile
    }

    /**
     * Tries the uri as a file uri, then the _data column of a content query, then the Documents
     * directory plus the display name or "pdf_to_docx". It swaps the extension, e.g. /x/report.pdf
     * becomes /x/report.docx, while a name without a dot, such as pdf_to_docx, just gains .docx.
     */
    fun getOutputFile(context: Context, uri: Uri): File {
        val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        var absolutePath: String? = try {
            uri.toFile().absolutePath
        } catch (e: Exception) {
            // Not a file uri: read the path from the _data column instead
            try {
                val cursor = context.contentResolver.query(uri, arrayOf("_data"), null, null, null)
                cursor?.use {
                    try {
                        // On an empty cursor moveToFirst fails and getString throws, which is
                        // caught below and yields null.
                        it.moveToFirst()
                        it.getString(it.getColumnIndex("_data"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        if (absolutePath == null) {
            absolutePath = File(documentsDir, uri.getDisplayName(context) ?: "pdf_to_docx").absolutePath
        }
        val docxPath = absolutePath!!.substringBeforeLast('.') + ".docx"
        return File(docxPath).uniqueFile()
    }
}
