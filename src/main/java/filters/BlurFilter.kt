/*
 * Produces a single-channel grayscale copy of the RGB input and does nothing more.
 */
package filters

import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class BlurFilter : ImageFilter() {

    override fun apply(origin: Mat, result: Mat) {
        Imgproc.cvtColor(origin, result, Imgproc.COLOR_RGB2GRAY)
    }
}
