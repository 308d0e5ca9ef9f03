/*
 * Imports a PDF that may need a password as a folder of page images, then hands that folder to
 * ImportPdfResultCoroutine. The importer first writes an unlocked copy to a cache file.
 * PdfRenderer then reads that copy page by page, each page is rasterised and saved through
 * importer.saveBitmapPage, and the temp file is deleted whatever the outcome. The outcome is
 * ImportFailed, UnlockRequired or a DirectoryHolder, and only the DirectoryHolder branch switches
 * to the main dispatcher.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.bridge.ToastUtil
import app.valnolia.ValnoLiaDialogs
import app.main.DirectoryHolder
import app.proto.ImportFailed
import app.proto.ImportOutcome
import app.proto.ScanFiles
import app.proto.UnlockRequired
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImportPdfActivity
import pdfimport.PdfImporter
import java.io.File

class ImportPdfCoroutine(
    private val importer: PdfImporter,
    private val activity: ImportPdfActivity
) {

    public suspend fun run() {
        val screen = activity

        val uri: Uri = screen.pdfUri
        val password: String = screen.password
        // receives the number of pages rendered so far
        val progressCallback: (Int) -> Unit = { }

        val tempFile = File((importer.owner as ImportPdfActivity).cacheDir, "temp_import.pdf")

        val resultHolder: ImportOutcome = try {
            // A false result yields UnlockRequired, which opens the unlock dialog below.
            if (importer.importUnlocked(uri, password, tempFile)) {
                // 0x10000000 is ParcelFileDescriptor.MODE_READ_ONLY.
                val open = ParcelFileDescriptor.open(tempFile, 0x10000000)
                val renderer = PdfRenderer(open)

                val scanFolder = ScanFiles.createScanFolder(
                    File(importer.root as String, importer.name(uri))
                )
                if (!scanFolder.exists()) {
                    scanFolder.mkdirs()
                }
                progressCallback(0)
                val pageCount = renderer.pageCount
                var i = 0
                while (i < pageCount) {
                    // a page that fails to render is logged and skipped
                    runCatching {
                        renderer.openPage(i).use { page ->
                            val max = Math.min(page.width, page.height)
                            // A page whose shorter side is under 1200 points is scaled so that
                            // side reaches 1200. A 612×792 page gets a scale of about 1.961 and a
                            // 1200×1553 bitmap, while larger pages keep their size.
                            val scale = if (max < 1200) 1200.0f / max else 1.0f
                            val width = (page.width * scale).toInt()
                            val height = (page.height * scale).toInt()
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // -1 is opaque white (0xFFFFFFFF), so the page is drawn onto a white
                            // background. Render mode 1 is RENDER_MODE_FOR_DISPLAY.
                            bitmap.eraseColor(-1)
                            page.render(bitmap, null, null, 1)
                            importer.saveBitmapPage(scanFolder, bitmap, i)
                        }
                    }.exceptionOrNull()?.printStackTrace()
                    i++
                    progressCallback(i)
                }
                renderer.close()
                DirectoryHolder(scanFolder)
            } else {
                UnlockRequired
            }
        } catch (e: Exception) {
            // Any exception, including one from opening or rendering, is reported as
            // ImportFailed, so the error toast is shown.
            ImportFailed
        } finally {
            tempFile.delete()
        }

        when (resultHolder) {
            ImportFailed -> {
                ToastUtil.makeText(screen, R.string.error_processing_image).show()
                screen.onBackPressed()
            }
            UnlockRequired -> {
                ValnoLiaDialogs.show(
                    screen.supportFragmentManager,
                    screen.pdfUri.toString()
                )
            }
            is DirectoryHolder -> {
                withContext(Dispatchers.Main) {
                    ImportPdfResultCoroutine(screen, resultHolder).run()
                }
            }
        }
    }
}
