/*
 * Switches the camera screen to its preview state, maps the detected corner points from preview
 * coordinates to source-bitmap coordinates, and asks the scan session to crop the source, with
 * CropPreviewCoroutine as the follow-up.
 */
package app.camera.listeners

import android.graphics.Bitmap
import android.view.View
import app.geometry.Quad
import app.scan.util.QuadScaler
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class DetectCropCoroutine(private val activity: CameraActivity, private val source: Bitmap) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.let { binding ->
            binding.photoMode.visibility = View.GONE
            binding.cameraPreview.visibility = View.VISIBLE
            binding.tvMultiplePages.visibility = View.GONE
        }
        activity.binding.let {
            // The count and next icon are hidden only when the preview strip is first made
            // visible, so a strip that is already showing keeps its current state.
            if (it.preview.root.visibility != View.VISIBLE) {
                it.preview.root.visibility = View.VISIBLE
                it.preview.imageCount.visibility = View.INVISIBLE
                it.preview.iconNext.visibility = View.INVISIBLE
            }
        }
        activity.binding.imageDetect.let { imageDetect ->
            val ratio =
                source.height / (activity.binding.cameraPreview.height.toDouble() / imageDetect.getRatio())

            val quad =
                QuadScaler.scale(imageDetect.getPoints().let { Quad(it[0], it[1], it[2], it[3]) }, ratio)

            activity.scanSession.cropDocument(source, quad, CropPreviewCoroutine(activity, source))
        }
    }
}
