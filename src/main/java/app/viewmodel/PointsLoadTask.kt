/*
 * Loads the page for the signature screen and works out where the signature box goes. The image is
 * downsampled, fitted into the given view size and posted. A four-number rect is then read from
 * the signature preferences, stored under the output file's path, with a rect sized from the
 * preview as the default. Its corners are posted as four points and busy is cleared.
 */
package app.viewmodel

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.SparseArray
import app.main.FloatRect
import java.io.File

class PointsLoadTask(
    private val viewModel: SignatureViewModel,
    private val width: Int,
    private val height: Int,
) {

    fun run() {
        val imageFile: File = viewModel.bitmapFile
        val scale = 3
        val options = BitmapFactory.Options()
        options.inSampleSize = scale

        val loadedBitmap = BitmapFactory.decodeFile(imageFile.toString(), options)
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, loadedBitmap.width.toFloat(), loadedBitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        val bitmap = Bitmap.createBitmap(
            loadedBitmap, 0, 0, loadedBitmap.width, loadedBitmap.height, matrix, true
        )
        loadedBitmap.recycle()
        val scale1 = bitmap.height

        viewModel.mutableBitmap.postValue(bitmap)

        var rect: FloatRect
        val arr = SparseArray<PointF>()
        // For a 900 by 1200 preview these defaults are 600, 800 and 880, and the fourth rect value
        // is 800 + 280 / 1.5, about 986.7.
        val initialLeft: Float = bitmap.width / 1.5f
        val initialTop: Float = bitmap.height / 1.5f
        val initialRight: Float = bitmap.width - 20f
        val key = viewModel.outputFile.absolutePath
        rect = FloatRect(
            initialLeft, initialRight, initialTop,
            initialTop + (initialRight - initialLeft) / 1.5f
        )

        val prefSign = viewModel.prefSignPosition.preferences
        val value = prefSign.getString(key, rect.toString())
        value?.let {
            // Stored as comma-separated coordinates; an unreadable value yields an empty rect
            try {
                // Fewer than four parts, or a part that is not a number, throws, and the rect
                // becomes all zeros.
                val point = it.split(',')
                rect = FloatRect(
                    point[0].toFloat(),
                    point[1].toFloat(),
                    point[2].toFloat(),
                    point[3].toFloat()
                )
            } catch (th: Throwable) {
                rect = FloatRect(0f, 0f, 0f, 0f)
            }
        } ?: run {
            viewModel.prefSignPosition.savePoint(key, rect)
        }

        // Each x comes from rect.left or rect.top and each y from rect.right or rect.bottom,
        // giving corners 0 to 3 in order.
        arr.put(0, PointF(rect.left, rect.right))
        arr.put(1, PointF(rect.top, rect.right))
        arr.put(2, PointF(rect.left, rect.bottom))
        arr.put(3, PointF(rect.top, rect.bottom))
        viewModel.mutablePreview.postValue(arr)
        viewModel.busy = false
    }
}
