/*
 * Base of the filter set. processMat runs a subclass's apply, optionally on an upscaled copy,
 * caches the output and uses alpha and beta to derive a contrast-adjusted copy in the tempMat
 * field. Calling again with a pixel-identical origin skips apply and only recomputes that copy, so
 * changing alpha or beta is cheap. processBitmap wraps this for Android bitmaps and returns the
 * adjusted copy.
 */
package filters

import android.graphics.Bitmap
import org.opencv.core.CvType
import org.opencv.core.Size
import kotlin.math.min
import kotlin.random.Random
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

sealed class ImageFilter {
    private val targetSize = Size(10000.0, 10000.0)

    var alpha = 1.0
    var beta = 0.0

    private val tempMat = Mat()
    private var cachedResult = Mat()
    private var lastOrigin = Mat()

    companion object {

        fun refresh(filter: ImageFilter) {
            filter.alpha = filter.alpha
            filter.beta = filter.beta

            // Each pixel becomes alpha*v+beta, clamped to 0..255, with the type kept. With 1.9 and
            // -200, a value of 150 gives 85 and 100 gives 0.
            filter.cachedResult.convertTo(filter.tempMat, -1, filter.alpha, filter.beta)
        }

        fun smooth(origin: Mat, result: Mat, factor: Double) {
            val hsvMat = Mat()
            Imgproc.cvtColor(origin, hsvMat, Imgproc.COLOR_BGR2HSV)
            val hsv = mutableListOf<Mat>()
            Core.split(hsvMat, hsv)

            // Adjusts the saturation channel by the given factor.
            hsv[1].convertTo(hsv[1], hsv[1].type(), factor)

            Core.merge(hsv, hsvMat)
            Imgproc.cvtColor(hsvMat, result, Imgproc.COLOR_HSV2BGR)

            hsvMat.release()
            hsv.forEach { m -> m.release() }
        }

    }

    fun processBitmap(bitmap: Bitmap, editMode: Boolean): Bitmap {
        val origin = Mat(bitmap.width, bitmap.height, CvType.CV_8UC1)
        Utils.bitmapToMat(bitmap, origin)

        // The same Mat is both input and output, so origin is overwritten. The returned bitmap is
        // read from the tempMat field filled by refresh.
        processMat(origin, origin, editMode)

        val copy = Bitmap.createBitmap(tempMat.cols(), tempMat.rows(), Bitmap.Config.RGB_565)
        Utils.matToBitmap(tempMat, copy)

        return copy
    }

    fun processMat(origin: Mat, result: Mat, editMode: Boolean) {
        val sameOrigin = !lastOrigin.empty() && lastOrigin.size() == origin.size() &&
            lastOrigin.type() == origin.type() && Core.norm(lastOrigin, origin, Core.NORM_INF) == 0.0

        // Cloned before apply runs, because result may be the same Mat as origin.
        lastOrigin = origin.clone()

        if (sameOrigin && !cachedResult.empty()) {
            cachedResult.copyTo(result)
            refresh(this)
            return
        }

        val originalSize = origin.size()
        val tempMat = origin.clone()

        if (editMode) {
            val scaleMultiplier = 3.0
            val tempSize = Size(
                originalSize.width * scaleMultiplier,
                originalSize.height * scaleMultiplier
            )

            // Caps the longer side at 10000. For example, 1000x800 becomes 3000x2400 (scale 3.3,
            // so it is kept), while 4000x3000 becomes 12000x9000 and is then reduced to
            // 10000x7500.
            val scale = min(targetSize.width / tempSize.width, targetSize.height / tempSize.height)

            val newTempSize =
                if (scale > 1.0) tempSize else Size(tempSize.width * scale, tempSize.height * scale)

            Imgproc.resize(tempMat, tempMat, newTempSize, 0.0, 0.0, Imgproc.INTER_CUBIC)
        }

        apply(tempMat, result)

        if (editMode) {
            Imgproc.resize(result, result, originalSize, 0.0, 0.0, Imgproc.INTER_AREA)
        }

        cachedResult = result.clone()
        refresh(this)
        tempMat.release()
    }

    open fun apply(origin: Mat, result: Mat) {
        origin.copyTo(result)
    }

    fun release() {
        lastOrigin.release()
        cachedResult.release()
        tempMat.release()
    }

    final override fun equals(other: Any?): Boolean = false

    final override fun hashCode(): Int = Random.nextInt()

}
