/*
 * Turns image files into PDF pages. Each file is decoded, may get a text label in its bottom-right
 * corner, and is run through lossy WEBP at the given quality. Its longer side is then capped, and
 * the result is added to a PdfImageWriter. Listener callbacks run on the main dispatcher before
 * the loop and after each page, while the pixel work stays on the caller's dispatcher. startExport
 * launches a background job on the class's own scope, and exportStream uses the same path to get
 * the PDF as bytes. Whether a label is drawn depends on the watermark flag and on the billing
 * manager's activation state, both checked for each image.
 */
package app.convert

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import app.resources2.StringIds
import billing.BillingManager
import org.lanriza.pdf.scanner.document.scan.R.color as ColorResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import java.io.ByteArrayOutputStream
import java.io.File

class WatermarkedImageCompressor(
    private val context: Context,
    private val billingProvider: BillingManager,
    val listener: PdfCreatorListener
) {

    /**
     * Uses the Default dispatcher with a SupervisorJob, so one failing export does not cancel
     * other jobs launched on this scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * When false, images skip labelling entirely. When true, the label is still drawn only for
     * users whose billing is not activated.
     */
    var watermark: Boolean = true

    /**
     * Runs SaveDocxCoroutine as the job body with this compressor and the arguments, and returns
     * before any work is done.
     */
    fun startExport(list: List<File>, newFile: File, page: Int, quality: Int) {
        scope.launch(
            block = SaveDocxCoroutine(
                this,
                list,
                page,
                newFile,
                quality
            )
        )
    }

    suspend fun compressImages(
        images: List<File>,
        quality: Int,
        listener: PdfCreatorListener?,
    ): PdfImageWriter {
        // A single writer collects every page in input order, and the caller receives it along
        // with its document.
        val pdf = PdfImageWriter()
        withContext(Dispatchers.Main) {
            notifyStart(listener, images)
        }

        for (i in images) {
            val bitmap: Bitmap = BitmapFactory.decodeFile(i.toString())
            val bmp = if (watermark) {
                val textPaint = TextPaint()
                textPaint.isDither = true
                textPaint.isAntiAlias = true
                textPaint.color = Color.GRAY
                val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                textPaint.color = context.getColor(ColorResources.gnt_gray)
                val displayStringAndFloat: String =
                    context.resources.getString(StringIds.scanned_by_app)
                // Non-activated users get a text watermark in the bottom-right corner.
                if (!billingProvider.isActivated()) {
                    val bitmapWidth: Int = bitmap.width
                    // Scales the label with the image. For a 3000 px wide image on a 1080 px wide
                    // screen with density 3, scale is about 8.33, so text size and padding are
                    // both about 66.7 px.
                    val scale = bitmapWidth.toFloat() / displayMetrics.widthPixels * displayMetrics.density
                    textPaint.textSize = 8 * scale
                    val padding = scale * 8
                    val desiredTextLineWidth: Float =
                        Layout.getDesiredWidth(displayStringAndFloat, textPaint)
                    // The layout width is the single-line text width plus the padding, so the
                    // string stays on one line with spare room on its right.
                    val layout: StaticLayout = StaticLayout.Builder.obtain(
                        displayStringAndFloat,
                        0,
                        displayStringAndFloat.length,
                        textPaint,
                        (desiredTextLineWidth + padding).toInt()
                    )
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .build()
                    // A HARDWARE bitmap cannot be drawn on through a Canvas, so such bitmaps, and
                    // every bitmap before O, are copied as ARGB_8888.
                    val config = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config != Bitmap.Config.HARDWARE) {
                        bitmap.config ?: Bitmap.Config.ARGB_8888
                    } else {
                        Bitmap.Config.ARGB_8888
                    }
                    val bmpFinalSize: Bitmap = bitmap.copy(config, true)
                    val canvas = Canvas(bmpFinalSize)
                    // Offsets the layout so its right and bottom edges sit one padding in from the
                    // image's edges.
                    val startX = (
                            bitmap.width - layout.width - padding)
                    val startY = (bitmap.height - layout.height -  padding)
                    canvas.scale(1f, 1f)
                    canvas.translate(startX, startY)
                    layout.draw(canvas)
                    bitmap.recycle()
                    bmpFinalSize
                } else bitmap

            } else bitmap

            val baos = ByteArrayOutputStream()
            // WEBP_LOSSY, the lossy WEBP's name from R: quality sets the fidelity of the level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bmp.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, baos)
            } else {
                bmp.compress(Bitmap.CompressFormat.WEBP, quality, baos)
            }
            // Decoding the compressed bytes again carries the lossy quality loss into the pixels
            // that reach the PDF.
            val byteArray = baos.toByteArray()
            val bitmapNoCompress = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            var width = bitmapNoCompress.width
            var height = bitmapNoCompress.height
            val aspectRatio = width.toFloat() / height

            val maxSize = 3400

            // Cap the longer side at maxSize, keeping the aspect ratio.
            if (width >= maxSize || height >= maxSize) {
                // For example, 4000 by 3000 gives a ratio of 1.33, so the image becomes 3400 by
                // 2550. A square image takes the else branch and becomes 3400 by 3400.
                if (aspectRatio > 1) {
                    width = maxSize
                    height = (maxSize / aspectRatio).toInt()
                } else {
                    height = maxSize
                    width = (maxSize * aspectRatio).toInt()
                }
            }
            val resized = Bitmap.createScaledBitmap(bitmapNoCompress, width, height, true)
            pdf.addImage(resized)
            resized.recycle()
            bitmap.recycle()
            bmp.recycle()
            bitmapNoCompress.recycle()
            // Progress is reported once per image, after its page is added.
            withContext(Dispatchers.Main) {
                notifyProgress(listener)
            }
        }
        return pdf
    }

    /**
     * Runs the same pipeline without a listener and returns the saved PDF bytes, or null.
     */
    suspend fun exportStream(images: List<File>, quality: Int) = ExportStreamLambda(this, images, quality).export()

    /**
     * Passes the total page count; each later notifyProgress call stands for one finished page.
     */
    private fun notifyStart(listener: PdfCreatorListener?, images: List<File>) {
        listener?.onStartPdfCreate(images.size)
    }

    private fun notifyProgress(listener: PdfCreatorListener?) {
        listener?.updateProgressDialog()
    }
}
