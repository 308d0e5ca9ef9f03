// Stand-in for CameraX's ImageCapture (no camera device here): a taken picture is the stand-in camera's current frame.
package androidx.camera.core

import java.util.concurrent.Executor

/**
 * flashMode is only stored; no flash fires here, unlike CameraX.
 */
class ImageCapture private constructor(var flashMode: Int) : UseCase() {

    class Builder {
        private var flashMode = FLASH_MODE_OFF

        fun setFlashMode(flashMode: Int): Builder = apply { this.flashMode = flashMode }

        /**
         * Ignored here; CameraX trades latency against quality by this mode.
         */
        fun setCaptureMode(captureMode: Int): Builder = this

        fun build(): ImageCapture = ImageCapture(flashMode)
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {
            image.close()
        }

        open fun onError(exception: ImageCaptureException) {}
    }

    /**
     * Hands the current frame to [callback] on [executor]; fails when the use case is unbound or
     * no readable image file is named.
     */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val frame = if (camera != null) StandInCamera.currentFrame() else null
        executor.execute {
            if (frame != null) {
                callback.onCaptureSuccess(FrameImageProxy(frame))
            } else {
                callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "No camera frame", null))
            }
        }
    }

    companion object {
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_UNKNOWN = 0
        const val ERROR_CAMERA_CLOSED = 3
    }
}
