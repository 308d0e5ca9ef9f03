/*
 * Builds a PDF file from a list of image files on a background IO coroutine, adding one page for
 * each image that can be decoded. Each image is scaled so its longer side is at most 1000 pixels,
 * optionally watermarked, and re-encoded as WebP and decoded again. It is then drawn on a page of
 * exactly its own size. Listener calls are posted to the main thread in this order: one start call
 * with the file count, one progress call per input file, then onPdfCreated, or onError if writing
 * throws an IOException. Set enableWatermark before calling createPDF, because it is read again
 * for every page.
 */
package org.lanriza.pdf.scanner.document.scan.utils.document

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import hostpdf.PdfDocument
import android.os.Build

import androidx.core.content.ContextCompat

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.lanriza.pdf.scanner.document.scan.utils.Watermark
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

class PdfCreator(
    internal val context: Context,
    internal val pdfCreatorListener: PdfCreatorListener
) {

    /**
     * A SupervisorJob keeps one failed createPDF coroutine from cancelling the shared scope, so
     * later calls can still launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    var enableWatermark = true

    /**
     * Encodes to WebP (lossless on API 30 and up, lossy before) and decodes the bytes back, so the
     * caller gets a new bitmap separate from image.
     */
    internal fun compress(image: Bitmap, quality: Int): Bitmap {
        val out = ByteArrayOutputStream()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            image.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, quality, out)
        } else {
            image.compress(Bitmap.CompressFormat.WEBP, quality, out)
        }
        val decoded = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().size)

        return decoded
    }

    /**
     * This will resize the bitmap based on the width and required image size.
     */
    internal fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        // Example with maxSize 1000: a 3000x2000 image has ratio 1.5 and becomes 1000x666. A
        // 1500x3000 image has ratio 0.5 and becomes 500x1000. An image with both sides under
        // maxSize keeps its size.
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (width < maxSize && height < maxSize) {
            width = width

        } else if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    fun createPDF(list: ArrayList<File>, newFile: File, quality: Int, type: Int): Job {
        return scope.launch {
            val pdfDocument = PdfDocument()
            // Removes any earlier output at this path before the pages are built.
            newFile.delete()
            CoroutineScope(Dispatchers.Main).launch {
                pdfCreatorListener.onStartPdfCreate(list.size)
            }
            list.forEachIndexed { index, file ->
                val bitmap = BitmapFactory.decodeFile(file.toString())
                // A file that BitmapFactory cannot decode adds no page, so the PDF can have fewer
                // pages than list.size.
                if (bitmap != null) {
                    val bitmapResize =
                        getResizedBitmap(bitmap, 1000)
                    val newBitmap = if (enableWatermark) {
                        val image = Watermark(context)
                            .setPadding(8)
                            .setTextSize(8f)
                            .setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    org.lanriza.pdf.scanner.document.scan.R.color.gnt_gray
                                )
                            )
                            .draw(source = bitmapResize)
                        image
                    } else {
                        bitmapResize
                    }
                    val compressedBitmap =
                        compress(newBitmap, quality)
                    newBitmap.recycle()
                    val pageWidth = compressedBitmap.width
                    val pageHeight = compressedBitmap.height
                    // The page number comes from the input position, so skipped files leave gaps
                    // in the numbering.
                    val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, index + 1).create()
                    val page = pdfDocument.startPage(pageInfo)
                    val paint = Paint()
                    paint.color = Color.parseColor("#FFFFFF")
                    val canvas: Canvas = page.canvas
                    // The page matches the bitmap's size and the bitmap is drawn at the origin, so
                    // the image fills the page exactly.
                    canvas.drawBitmap(compressedBitmap, 0f, 0f, null)
                    pdfDocument.finishPage(page)
                    compressedBitmap.recycle()
                }
                bitmap?.recycle()
                // Progress is posted for every input file, including skipped ones, so the updates
                // add up to the count sent to onStartPdfCreate.
                CoroutineScope(Dispatchers.Main).launch {
                    pdfCreatorListener.updateProgressDialog()
                }
            }
            // Writing runs in a new scope outside job, so cancelling the returned Job after the
            // page loop does not stop the write. onPdfCreated is posted only when writeTo did not
            // throw.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    FileOutputStream(newFile).use { pdfDocument.writeTo(it) }
                } catch (e: IOException) {
                    CoroutineScope(Dispatchers.Main).launch {
                        pdfCreatorListener.onError(e)
                    }
                    // The document is closed on both the error path and the success path before
                    // the listener is told the result.
                    pdfDocument.close()
                    return@launch
                }
                pdfDocument.close()
                System.gc()
                CoroutineScope(Dispatchers.Main).launch {
                    pdfCreatorListener.onPdfCreated(newFile, type)
                }
            }
        }
    }
}
