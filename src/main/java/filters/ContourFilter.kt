/*
 * Evens out uneven lighting on a photographed page while keeping its colors. The value channel is
 * dilated and median-blurred to get a smooth background, which is differenced against the
 * original, inverted and stretched to 0–255, so plain background turns white. Pixels with a value
 * of 50 or below get their original value back. Hue and saturation pass through unchanged, and the
 * merged image goes back to BGR with its saturation halved.
 */
package filters

import android.graphics.Bitmap
import org.opencv.core.CvType
import org.opencv.core.Size
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class ContourFilter : ImageFilter() {
    private val kernelRatio = 0.003
    private val cannyThreshold = 50.0

    init {
        alpha = 1.9
        beta = -200.0
    }

    override fun apply(origin: Mat, result: Mat) {

        val hsvMat = Mat()

        // convertTo changes only the depth, so origin keeps its channel count for the HSV
        // conversion.
        origin.convertTo(hsvMat, CvType.CV_8UC1)
        if (hsvMat.empty()) return

        Imgproc.cvtColor(hsvMat, hsvMat, Imgproc.COLOR_BGR2HSV)

        val temp = mutableListOf<Mat>()
        val hsv = mutableListOf<Mat>()
        val hsvReal = mutableListOf<Mat>()

        Core.split(hsvMat, temp)
        hsvMat.release()

        hsv += temp[2]

        hsvReal.add(0, temp[0])
        hsvReal.add(1, temp[1])

        val kernelSizeValue = Math.min(origin.cols(), origin.rows())

        // The kernel is 0.3% of the shorter side, at least 3 and forced odd. For example, 1000 px
        // gives 3, and 2000 px gives 6, which becomes 7. This keeps kernelSize * 3 (9 or 21) odd,
        // as medianBlur requires.
        var result1 = (kernelSizeValue * kernelRatio).toInt()
        if (result1 < 3) {
            result1 = 3
        }

        val kernelSize = if (result1 % 2 == 0) result1 + 1 else result1

        val edgesMat = temp[2]

        val edges = Mat()
        // Type 1 is inverse binary, so a value of 50 or below becomes 255. This mask selects the
        // dark pixels whose original value is copied over the normalized result.
        Imgproc.threshold(edgesMat, edges, cannyThreshold, 255.0, 1)

        val edgesKernelSize = 5
        var edgesKernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(edgesKernelSize.toDouble(), edgesKernelSize.toDouble()))
        Imgproc.morphologyEx(edges, edges, Imgproc.MORPH_OPEN, edgesKernel)
        Imgproc.morphologyEx(edges, edges, Imgproc.MORPH_CLOSE, edgesKernel)
        edgesKernel.release()

        val bitmap = Bitmap.createBitmap(edges.cols(), edges.rows(), Bitmap.Config.RGB_565)
        Utils.matToBitmap(edges, bitmap)

        bitmap.toString()

        for (i in hsv.indices) {
            val whiteMat = hsv[i]

            val blurred = Mat()

            Imgproc.dilate(
                whiteMat,
                blurred,
                Mat.ones(kernelSize, kernelSize, CvType.CV_8U)
            )
            Imgproc.medianBlur(blurred, blurred, kernelSize * 3)

            val fix = Mat()
            Core.absdiff(whiteMat, blurred, fix)

            Core.bitwise_not(fix, fix)

            val result2 = fix.clone()
            Core.normalize(fix, result2, 0.0, 255.0, Core.NORM_MINMAX, CvType.CV_8UC1)

            temp[2].copyTo(result2, edges)
            hsvReal += result2
        }

        val resultMat = Mat()
        Core.merge(hsvReal, resultMat)

        temp.forEach { m -> m.release() }
        edges.release()

        Imgproc.cvtColor(resultMat, resultMat, Imgproc.COLOR_HSV2BGR)

        smooth(resultMat, result, 0.5)
        resultMat.release()

    }
}
