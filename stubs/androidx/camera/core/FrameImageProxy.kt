// Stand-in for the image proxies CameraX hands out (no camera device here): wraps one decoded frame of the stand-in camera.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal class FrameImageProxy(private val frame: Bitmap) : ImageProxy {
    override val width: Int get() = frame.width
    override val height: Int get() = frame.height
    override val format: Int get() = ImageFormat.JPEG

    override val imageInfo: ImageInfo = object : ImageInfo {
        // Always 0 here; CameraX reports how far the frame must turn to stand upright.
        override val rotationDegrees: Int = 0
        override val timestamp: Long = System.nanoTime()
    }

    override val image: Image by lazy {
        val bytes = ByteArrayOutputStream().use {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, it)
            it.toByteArray()
        }
        JpegImage(frame.width, frame.height, bytes, imageInfo.timestamp)
    }

    override fun toBitmap(): Bitmap = frame.copy(Bitmap.Config.ARGB_8888, true)

    /**
     * Does nothing; in CameraX, closing releases the frame so that the next one can be delivered.
     */
    override fun close() {}

    private class JpegImage(
        private val imageWidth: Int,
        private val imageHeight: Int,
        bytes: ByteArray,
        private val time: Long,
    ) : Image() {
        private val plane = object : Image.Plane() {
            private val buffer = ByteBuffer.wrap(bytes)
            override fun getRowStride(): Int = 0
            override fun getPixelStride(): Int = 0
            override fun getBuffer(): ByteBuffer = buffer
        }

        override fun getFormat(): Int = ImageFormat.JPEG
        override fun getWidth(): Int = imageWidth
        override fun getHeight(): Int = imageHeight
        override fun getTimestamp(): Long = time
        override fun getTransform(): Int = 0
        override fun getScalingMode(): Int = 0
        override fun getPlanes(): Array<Image.Plane> = arrayOf(plane)
        override fun close() {}
    }
}
