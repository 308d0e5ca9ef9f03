package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.flow.BitmapCallback
import app.proto.BitmapScaler
import app.util.ImageSizes
import java.io.File
import java.io.FileInputStream

/**
 * Loads a bitmap for display: decodes it, applies its rotation, scales and
 * caches it, then passes it on through a [BitmapCallback] collector.
 *
 * Steps:
 *   1. Read from the shared bitmap cache.
 *   2. On cache miss, decode, rotate, scale and store in cache.
 *   3. Collect the filter state for [path] with a callback holding the bitmap.
 */
internal class PreviewBitmapLoader(
    private val repository: FilterRepository,
    private val path: String,
    private val consumer: (Bitmap) -> Unit,
) {
    suspend operator fun invoke() {
        var bitmap: Bitmap

        // Check cache for existing bitmap
        var cached = repository.bitmaps.getOrElse(path) { null }
        if (cached != null) {
            bitmap = cached
        } else {
            // Decode and rotate the full image
            val file = File(path)
            // The stream is closed even if decoding throws; undecodable data yields null.
            val decoded = FileInputStream(file).use { stream ->
                BitmapFactory.decodeStream(stream)
            }
            var previewBitmap: Bitmap? = null
            if (decoded != null) {
                val matrix = Matrix()
                matrix.setRotate(BitmapScaler.rotationDegrees(file).toFloat())
                matrix.postRotate(0f)
                // Filtering is on, so the rotated pixels are smoothed.
                previewBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
            }

            if (previewBitmap == null) {
                // An undecodable file ends here with nothing cached and nothing passed to the
                // consumer.
                return
            }

            // Scale to preview size and cache
            val scaled = BitmapScaler.scale(previewBitmap, ImageSizes.previewSize(), false)

            if (scaled == null) {
                return
            }
            bitmap = scaled

            // Only the scaled preview is cached, so a later call for the same path skips decoding.
            repository.bitmaps[path] = scaled
        }

        // Get filter handler and collect the bitmap
        val handler = repository.handlers[path]
            ?: return

        val callback = BitmapCallback(bitmap, repository, consumer, 2)
        handler.collect(callback)
    }
}
