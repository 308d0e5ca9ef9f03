// Stand-in for CameraX's ImageProxy (no camera device here): one frame of the stand-in camera.
package androidx.camera.core

import android.graphics.Bitmap
import android.media.Image

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val format: Int
    val imageInfo: ImageInfo

    /** The frame as a JPEG android.media.Image (one plane holding the JPEG bytes). */
    val image: Image?

    fun toBitmap(): Bitmap

    override fun close()
}
