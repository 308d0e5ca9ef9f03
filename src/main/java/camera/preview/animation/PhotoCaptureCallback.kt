/*
 * Handles CameraX's in-memory capture result. The image proxy becomes a bitmap, which is rotated
 * by the degrees the image reports, and crop detection then runs in the activity's lifecycle
 * scope.
 */
package camera.preview.animation

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import app.camera.listeners.DetectCropCoroutine
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

/**
 * Receives the photo taken on the camera screen: the picture is turned upright and handed to the
 * document crop; a failed capture only hides the progress.
 */
class PhotoCaptureCallback(private val activity: CameraActivity) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        // Read before close, because the proxy must not be used after it is closed.
        val rotation = image.imageInfo.rotationDegrees
        var bitmap = image.toBitmap()
        // Closing frees the capture buffer; from here on, only the bitmap copy is used.
        image.close()
        // A rotation of 0 skips the copy; 90 turns a 4000x3000 picture into 3000x4000.
        if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            // filter true smooths the resampled pixels; the rotated copy replaces the bitmap that
            // gets handed on.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        // Launched in the lifecycle scope, so the crop is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch(block = DetectCropCoroutine(activity, bitmap))
    }

    /**
     * A failed capture hands nothing to the crop, so the progress is hidden here.
     */
    override fun onError(exception: ImageCaptureException) {
        activity.hideProgress()
    }
}
