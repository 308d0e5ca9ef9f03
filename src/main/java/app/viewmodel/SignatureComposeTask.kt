/*
 * Stamps the signature onto the full-size page and writes the result to the output file. Screen
 * sizes and offsets are multiplied by the ratio of the decoded width to the on-screen width. The
 * signature bitmap is fitted and centred in the scaled box, then the page and signature are drawn
 * onto a new bitmap. mutableLoading turns true only after a successful write.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.utils.processing.SignatureAppender

class SignatureComposeTask(
    private val viewModel: SignatureViewModel,
    private val targetWidth: Int,
    private val appender: SignatureAppender,
    private val signWidth: Int,
    private val signHeight: Int,
    private val offsetX: Float,
    private val offsetY: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        val loadedBitmap: Bitmap =
            BitmapFactory.decodeFile(viewModel.bitmapFile.toString())

        val scale = loadedBitmap.width.toFloat() / targetWidth
        val updatedBitmap: Bitmap
        // With the signature view detached, the page is written unchanged.
        if (appender.signView.parent != null) {
            val width = signWidth * scale
            val height = signHeight * scale

            // This bitmap only supplies the target size for the fit and is then recycled.
            val signBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
            val matrix = Matrix()
            matrix.setRectToRect(
                RectF(0f, 0f, appender.signBitmap.width.toFloat(), appender.signBitmap.height.toFloat()),
                RectF(0f, 0f, signBitmap.width.toFloat(), signBitmap.height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
            val scaledBitmap = Bitmap.createBitmap(
                appender.signBitmap, 0, 0, appender.signBitmap.width, appender.signBitmap.height, matrix, true
            )
            signBitmap.recycle()
            // Example: scale 3 turns a 300 by 100 box into 900 by 300; a 600 by 400 signature fits
            // at 0.75 to 450 by 300, so left is offsetX * 3 + 225.
            val left = offsetX * scale + (width - scaledBitmap.width) / 2
            val top = offsetY * scale + (height - scaledBitmap.height) / 2

            updatedBitmap = Bitmap.createBitmap(
                loadedBitmap.width, loadedBitmap.height,
                loadedBitmap.config ?: Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(updatedBitmap)
            canvas.drawBitmap(loadedBitmap, 0f, 0f, null)
            canvas.drawBitmap(scaledBitmap, left, top, null)
        } else {
            updatedBitmap = loadedBitmap
        }

        // written stays false if compress reports failure or anything throws.
        var written = false
        try {
            val fos = FileOutputStream(viewModel.outputFile)
            val compressed = updatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            written = compressed
        } catch (th: Throwable) {
            th.printStackTrace()
        }

        updatedBitmap.recycle()
        if (written) viewModel.mutableLoading.postValue(true)
    }

}
