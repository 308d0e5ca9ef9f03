package filters

import org.opencv.core.Mat

/**
 * The strongest colour clean-up: the shadows are lifted and the contrast raised as in
 * ContourFilter, and the colours are strengthened with a saturation boost.
 */
class SuperFilter : ImageFilter() {
    private val saturationFactor = 1.3

    init {
        alpha = 1.9
        beta = -200.0
    }

    override fun apply(origin: Mat, result: Mat) {
        val clean = ContourFilter()
        clean.alpha = 1.0
        clean.beta = 0.0
        val cleaned = Mat()
        clean.processMat(origin, cleaned, false)
        smooth(cleaned, result, saturationFactor)
        cleaned.release()
        clean.release()
    }
}
