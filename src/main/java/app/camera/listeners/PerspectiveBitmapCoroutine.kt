/*
 * Shrinks the captured bitmap to fit within 70% of the camera preview. When the detector has
 * exactly four corner points, it returns a perspective-corrected crop scaled by the ratio between
 * this bitmap and the detector's coordinate space. Otherwise it returns the shrunk bitmap.
 */
package app.camera.listeners

import android.graphics.Bitmap
import android.util.Size
import app.transform.PerspectiveBitmap as PerspectiveCropper
import app.proto.BitmapScaler
import app.proto.ViewSizeProvider
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class PerspectiveBitmapCoroutine(private val activity: CameraActivity, private val source: Bitmap) :
    suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        var bitmap =
            BitmapScaler.scaleToFit(source,
                ViewSizeProvider.sizeOf(
                    activity.binding.cameraPreview
                ).let { size -> Size((size.width * 0.7).toInt(), (size.height * 0.7).toInt()) }, true)
                .copy(Bitmap.Config.RGB_565, true)

        // Preview width divided by the detector ratio is the width the corner points are measured
        // in. Dividing the bitmap width by it maps the points onto this smaller bitmap.
        val convertedRatio = activity.binding.cameraPreview.width / activity.binding.imageDetect.getRatio()
        val cropRatio = bitmap.width / convertedRatio

        activity.binding.let { binding ->
            binding.imageDetect.getPoints().let {
                // Perspective correction needs all four corners
                if (it.size() == 4) {
                    bitmap =
                        PerspectiveCropper(
                            bitmap,
                            it).scale(cropRatio)
                }
            }
        }

        return bitmap
    }
}
