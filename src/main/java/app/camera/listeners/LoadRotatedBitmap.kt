/*
 * Decodes an image file and returns it rotated by the angle BitmapScaler reads from the file. It
 * returns null when the path is null or the data cannot be decoded.
 */
package app.camera.listeners

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.proto.BitmapScaler
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope

class LoadRotatedBitmap(private val path: String?) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        return path?.let { File(it) }?.let { file ->
            FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            ?.let { bitmap ->
                BitmapScaler.readRotation(file).let { angle ->
                    Matrix().apply {
                        // setRotate takes degrees, so with 90 a 4000x3000 image comes back as
                        // 3000x4000. The last createBitmap argument turns on filtering of the
                        // resampled pixels.
                        setRotate(angle)
                        postRotate(0f)
                    }.let { matrix ->
                        Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true)
                    }
                }
            }
        }
    }
}
