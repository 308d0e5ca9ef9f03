/*
 * Turns a color frame into a cleaned black-and-white image through grayscale, a box blur and
 * median blur, adaptive thresholding, a second blur pair, then a morphological opening and closing
 * with all-ones square kernels. Every step runs in place on result, so origin is read only by the
 * first conversion. With the default sizes of 1, the blurs and the morphology leave the image
 * unchanged.
 */
package filters

import org.opencv.core.CvType
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

open class AdaptiveThresholdFilter(
    private val cValue: Double = 25.0,
    private val blockSize: Int = 151,
    private val adaptiveMethod: Int = Imgproc.ADAPTIVE_THRESH_MEAN_C,
    private val firstKernelSize: Int = 1,
    private val firstBlurKernel: Int = 1,
    private val secondKernelSize: Int = 1,
    private val secondBlurKernel: Int = 1,
    private val erodeSize: Double = 1.0,
    private val dilateSize: Double = 1.0
) : ImageFilter() {
    /**
     * Final, so subclasses can change the constructor values but not the order of the steps.
     */
    final override fun apply(origin: Mat, result: Mat) {
        Imgproc.cvtColor(origin, result, Imgproc.COLOR_RGB2GRAY)
        Imgproc.blur(
            result,
            result,
            Size(firstKernelSize.toDouble(), firstKernelSize.toDouble())
        )
        Imgproc.medianBlur(result, result, firstBlurKernel)

        // blockSize must be odd and above 1. Each pixel becomes 255 when it is brighter than its
        // local (weighted) mean minus cValue, and 0 otherwise.
        Imgproc.adaptiveThreshold(
            result,
            result,
            255.0, adaptiveMethod, Imgproc.THRESH_BINARY,
            blockSize,
            cValue
        )

        Imgproc.blur(
            result,
            result,
            Size(secondKernelSize.toDouble(), secondKernelSize.toDouble())
        )
        Imgproc.medianBlur(result, result, secondBlurKernel)

        Imgproc.morphologyEx(
            result, result, Imgproc.MORPH_OPEN, Mat(
                Size(dilateSize, dilateSize),
                CvType.CV_8UC1, Scalar(255.0)
            )
        )

        Imgproc.morphologyEx(
            result, result, Imgproc.MORPH_CLOSE, Mat(
                Size(erodeSize, erodeSize),
                CvType.CV_8UC1, Scalar(255.0)
            )
        )
    }


}
