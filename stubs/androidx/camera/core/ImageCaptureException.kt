// Stand-in for CameraX's ImageCaptureException (no camera device here).
package androidx.camera.core

class ImageCaptureException(
    val imageCaptureError: Int,
    message: String,
    cause: Throwable?,
) : Exception(message, cause) {
    constructor(message: String, cause: Throwable?) : this(ImageCapture.ERROR_UNKNOWN, message, cause)
}
