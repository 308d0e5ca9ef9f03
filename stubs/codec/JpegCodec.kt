// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package codec

object JpegCodec {
    @JvmStatic fun encode(image: image.CameraImage, cropRect: android.graphics.Rect, quality: Int, rotation: Int): ByteArray = throw UnsupportedOperationException()
}
