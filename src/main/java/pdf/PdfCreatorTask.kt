/*
 * Renders a folder's page images into a PDF off the main thread. execute posts onStarted, then a
 * new single background thread runs create, which draws each image onto a white page bitmap,
 * overlays the watermark and embeds the bitmap as a JPEG filling one PDF page. Progress, the
 * finished file and any error all go back through one main-thread Handler, so the listener sees
 * them in the order posted.
 */
package pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import dialogs.WatermarkSettingsListener
import files.JpgFile
import java.io.File
import java.util.concurrent.Executors

/**
 * Builds a PDF of a document folder's pages: each page image is fitted into a page of the
 * configured size, drawn at the configured resolution, with the watermark of a
 * WatermarkSettingsListener context over it. The file goes to the cache folder.
 */
class PdfCreatorTask(
    private val context: Context,
    private val folder: File,
    private val configuration: PdfConfiguration,
    private val listener: PdfCreatorListener
) {
    private val mainThread = Handler(Looper.getMainLooper())
    /**
     * Counts only pages actually added; written on the worker thread and read in the onCreated
     * post that follows.
     */
    private var pageCount = 0

    fun execute() {
        mainThread.post { listener.onStarted() }
        // Any exception thrown in create, including from saving, ends in onError and no file is
        // reported.
        Executors.newSingleThreadExecutor().execute {
            try {
                val file = create()
                mainThread.post { listener.onCreated(file, pageCount) }
            } catch (e: Exception) {
                mainThread.post { listener.onError(e) }
            }
        }
    }

    private fun create(): File {
        val name = if (configuration.only_file_name) folder.name else "${folder.name}_${System.currentTimeMillis()}"
        // With only_file_name set, two builds of the same folder write the same path.
        val output = File(context.cacheDir, "$name.pdf")
        // Bitmap size in pixels: LETTER at 300 dpi gives 2550 by 3300.
        val pageWidth = (configuration.pageSize.widthInches * configuration.resolution).toInt()
        val pageHeight = (configuration.pageSize.heightInches * configuration.resolution).toInt()
        // The PDF page stays in points, 72 per inch, whatever the resolution: 612 by 792 for
        // LETTER.
        val mediaBox = PDRectangle(configuration.pageSize.widthInches * 72, configuration.pageSize.heightInches * 72)
        PDDocument().use { document ->
            JpgFile(folder).listFiles().forEachIndexed { index, file ->
                val image = BitmapFactory.decodeFile(file.path) ?: return@forEachIndexed
                // At 2550 by 3300 this bitmap takes about 33.7 MB, so both bitmaps are recycled as
                // soon as they have been used.
                val page = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(page)
                canvas.drawColor(Color.WHITE)
                // The image keeps its proportions, centred on the page.
                canvas.drawBitmap(image, Matrix().apply {
                    // A 3000 by 4000 photo on a 2550 by 3300 page scales by min(0.85, 0.825) =
                    // 0.825 to 2475 by 3300, offset 37.5 pixels from the left.
                    setRectToRect(
                        RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
                        RectF(0f, 0f, pageWidth.toFloat(), pageHeight.toFloat()),
                        Matrix.ScaleToFit.CENTER
                    )
                }, null)
                image.recycle()
                // The watermark is laid out in points, as on a page of 72 dots per inch.
                (context as? WatermarkSettingsListener)?.watermarkSettings?.let {
                    canvas.save()
                    // At 300 dpi the factor is 300/72, about 4.17, so a watermark laid out for 612
                    // by 792 covers the whole bitmap.
                    canvas.scale(configuration.resolution / 72f, configuration.resolution / 72f)
                    it.draw(canvas, mediaBox.width.toInt(), mediaBox.height.toInt())
                    canvas.restore()
                }
                val pdPage = PDPage(mediaBox)
                document.addPage(pdPage)
                PDPageContentStream(document, pdPage).use {
                    // JPEG at quality 0.9, stretched over the whole media box, so the page keeps
                    // the bitmap's full pixel count.
                    it.drawImage(JPEGFactory.createFromImage(document, page, 0.9f), 0f, 0f, mediaBox.width, mediaBox.height)
                }
                page.recycle()
                pageCount++
                mainThread.post { listener.onProgress(index + 1) }
            }
            // Saved only after every page is in; use closes the document even when a page throws,
            // and an exception before this line leaves no file.
            document.save(output)
        }
        return output
    }
}
