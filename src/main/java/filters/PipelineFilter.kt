/*
 * Runs ContourFilter, then AdaptiveThresholdFilter with cValue 19 and blockSize 95, chaining the
 * two through result. Both filters are created and released on every call, so neither keeps a
 * cache.
 */
package filters

import org.opencv.core.Mat

class PipelineFilter : ImageFilter() {
    override fun apply(origin: Mat, result: Mat) {
        val contour = ContourFilter()
        contour.alpha = 1.0
        contour.beta = 0.0

        val adaptiveThreshold = AdaptiveThresholdFilter(
            19.0,
            95,
        )

        contour.processMat(origin, result, false)
        adaptiveThreshold.processMat(result, result, false)

        contour.release()
        adaptiveThreshold.release()
    }
}
