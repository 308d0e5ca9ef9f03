/*
 * Converts a PDF opened through a content URI into a folder of page images. importPdf loads the
 * document with a password, renders each page that has an area, and saves it through saveBitmap.
 * saveBitmap writes a numbered JPEG and also builds a reduced PNG preview from the first page. The
 * caller gets a Result: a password failure, a read failure, or success with the folder.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import org.lanriza.pdf.scanner.document.scan.R

class DocumentCreator(
    private val context: Context
) {
    sealed class Result {
        object ReadError: Result()
        object PassError: Result()
        class Success(val dir: File): Result()
    }

    private val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    init {
        // PDFBox needs its resources loaded before any document is loaded or rendered.
        PDFBoxResourceLoader.init(context.applicationContext)
    }

    fun importPdf(pdfUri: Uri, password: String, progressCallback: (Int) -> Unit = {}): Result {
        return context.contentResolver.openInputStream(pdfUri)?.use { inputStream ->
            val pdDocument = try {
                // A wrong password is reported as PassError, any other load failure as ReadError.
                PDDocument.load(inputStream, password)
            } catch (e: InvalidPasswordException) {
                // This is a non-local return out of the inline use block, so the input stream is
                // still closed.
                return Result.PassError
            } catch (e: Exception) {
                return Result.ReadError
            }
            pdDocument.use {
            val renderer = PDFRenderer(pdDocument)

            val dir = File(externalFilesDir, getName(pdfUri)).toUniqueFile()
            if(!dir.exists()) dir.mkdirs()

            progressCallback(0)
            // Progress is reported as 0, then as position + 1 after each page, skipped pages
            // included, so a 10-page file ends at 10.
            for ((position, page) in pdDocument.pages.withIndex()) {
                if(pageHasSize(page)) {
                    // Scale 1.5 over PDFBox's 72 DPI base turns a 612x792-point page into 918x1188
                    // pixels.
                    val bitmap = renderer.renderImage(position, 1.5f)
                    saveBitmap(dir, bitmap, position)
                }
                progressCallback(position + 1)
            }

            Result.Success(dir)
            }
        } ?: Result.ReadError
    }

    private fun saveBitmap(dir: File, bitmap: Bitmap, position: Int) {
        val extension = context.resources.getString(R.string.file_extension_jpg)
        // Names are 1-based, so the page at position 0 is saved as 1 plus the extension.
        val file = File(dir, "${position + 1}${extension}")
        runCatching {
            FileOutputStream(file).use { outStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
            }
        }
        // The first page also provides the document's preview image
        if(position == 0) createPreview(dir, bitmap)
        // The recycle must come after createPreview, which scales from this bitmap, and it also
        // runs when a write failure was caught above.
        bitmap.recycle()
    }

    private fun createPreview(dir: File, origin: Bitmap) {
        val filename = context.resources.getString(R.string.file_preview)
        val file = File(dir, filename)
        // Each side is divided by 5 with integer division, so 918x1188 becomes 183x237.
        val bitmap = Bitmap.createScaledBitmap(origin, origin.width / 5, origin.height / 5, false)
        runCatching {
            FileOutputStream(file).use { outStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            }
        }
    }

    private fun getName(pdfUri: Uri?): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var name = context.resources.getString(R.string.app_name) + " " + sdf.format(Date())
        if(pdfUri != null) {
            // A null, blank, "." or ".." title falls back to the app name plus a timestamp.
            name = pdfUri.getTitle(context)
                ?.replace(File.separatorChar, '_')
                ?.takeUnless { it.isBlank() || it == "." || it == ".." }
                ?: name
        }
        return name
    }

    private fun pageHasSize(page: PDPage): Boolean {
        val box = page.cropBox
        return box.width > 0F && box.height > 0F
    }
}
