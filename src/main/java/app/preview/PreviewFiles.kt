/*
 * Writes a one-fifth-size PNG named preview.png into a directory, either from a given bitmap or by
 * decoding the directory's 1.jpg. runCatching absorbs all failures, so callers never see an
 * exception.
 */
package app.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.os.Build
import java.io.File
import java.io.FileOutputStream

object PreviewFiles {

    fun regeneratePreview(dir: File) {
        val name = File(dir.absolutePath).name
        // The old preview is deleted first, so the directory is left without one if decoding or
        // saving fails.
        File(dir.absolutePath, "preview.png").delete()
        runCatching {
            val firstPage = File(dir, "1.jpg")
            // A missing or unreadable 1.jpg gives null, and passing it to savePreview throws,
            // which runCatching absorbs silently.
            val bitmap = BitmapFactory.decodeFile(firstPage.absolutePath)
            savePreview(dir, bitmap)
            bitmap.recycle()
        }
    }

    fun savePreview(dir: File, bitmap: Bitmap) {
        runCatching {
            // Integer division turns 1000x1503 into 200x300. A side under 5 pixels becomes 0,
            // which createScaledBitmap rejects, and the failure is only printed.
            val scaled = Bitmap.createScaledBitmap(bitmap, bitmap.width / 5, bitmap.height / 5, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cs = bitmap.colorSpace ?: ColorSpace.get(ColorSpace.Named.SRGB)
                bitmap.setColorSpace(cs)
            }
            val name = File(dir.absolutePath).name
            FileOutputStream(File(dir.absolutePath, "preview.png")).use { out ->
                scaled.compress(Bitmap.CompressFormat.PNG, 90, out)
            }
        }.onFailure { it.printStackTrace() }
    }
}
