/*
 * Scales saturation by 0.75. The base class's refresh applies the contrast set by alpha 2.13 and
 * beta -80.
 */
package filters

import org.opencv.core.Mat

class SmoothFilter : ImageFilter() {
    private val smoothFactor = 0.75

    init {
        alpha = 2.13
        beta = -80.0
    }

    override fun apply(origin: Mat, result: Mat) {
        smooth(origin, result, smoothFactor)
    }
}
