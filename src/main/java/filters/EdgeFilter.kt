/*
 * Converts to grayscale, then applies a fixed binary threshold: gray above 110 becomes 255 and the
 * rest becomes 0.
 */
package filters

import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class EdgeFilter : ImageFilter() {

    override fun apply(origin: Mat, result: Mat) {
        Imgproc.cvtColor(origin, result, Imgproc.COLOR_RGB2GRAY)
        Imgproc.threshold(result, result, 110.0, 255.0, 0)
    }
}
