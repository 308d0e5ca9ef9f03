/*
 * Decodes an image file and returns it rotated by the angle BitmapScaler reports for that file.
 */
package app.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.proto.BitmapScaler
import java.io.File
import java.io.FileInputStream

object BitmapLoader {
    /**
     * Returns null when the stream cannot be decoded, and use closes the stream either way. A
     * missing file throws from FileInputStream before any decoding.
     */
    fun loadRotatedBitmap(file: File): Bitmap? {
        var rotatedBitmap: Bitmap? = null
        FileInputStream(file).use { inputStream ->
            val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
            bitmap?.let {
                val matrix = Matrix()
                matrix.setRotate(BitmapScaler.rotationDegrees(file).toFloat())
                matrix.postRotate(0f)

                // Filtering is on, so the rotated pixels are smoothed rather than sampled.
                rotatedBitmap = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
        }
        return rotatedBitmap
    }
}
