package quad

import geometry.PixelType
import geometry.Point2d
import geometry.Scalar4
import geometry.Size2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Pre-processes [source] for the contour search: converts and blurs it, applies two
 * morphology operations, processes the result at several levels in parallel and combines
 * the processed images into a single Mat.
 */
suspend fun CoroutineScope.blurContours(params: DetectParams, source: Mat): Mat {
    // Convert source in place with the detection parameters
    source.d(source, params.threshold, params.zoom)

    // Mat to store the color converted image
    val blurLab = Mat()
    Imgproc.g(source, blurLab, 40)

    // Split into channels and adjust the second one
    val labChannels: MutableList<Mat> = ArrayList()
    Core.g(labChannels, blurLab)
    val abChannels = labChannels[1]

    // Only the channel at index 1 is changed before the channels are merged back.
    Core.b(abChannels, Scalar4(50.0), abChannels)
    Core.e(labChannels, blurLab)

    // Convert back into source
    Imgproc.g(blurLab, source, 54)
    blurLab.q()

    // Mat to store the blurred image
    val gray = Mat()
    Imgproc.b(source, gray, Size2(7.0, 7.0))

    // Two morphology operations, each with its own 9x9 kernel
    Imgproc.n(gray, gray, 3, Mat(Size2(9.0, 9.0), PixelType.UNSIGNED_BYTE, Scalar4(255.0)))
    // Each call builds its own 9x9 kernel filled with 255.
    Imgproc.n(gray, gray, 2, Mat(Size2(9.0, 9.0), PixelType.UNSIGNED_BYTE, Scalar4(255.0)))

    // Levels at which the blurred image is processed
    val thresholdLevels = listOf(30, 40, 50)

    // Process the blurred image at each level in parallel
    val thresholded = thresholdLevels.map { level -> async { blurLambda(level, gray) } }

    // Mat accumulating the results
    val swap = Mat()

    // Gather all results into a single Mat
    for ((index, threshold) in thresholded.withIndex()) {
        val result = threshold.await()
        // Results are awaited in level order, so the first level's result is copied into swap and
        // each later one is combined into it.
        if (index == 0) result.g(swap)
        else Core.c(swap, result, swap)

        // Each result is no longer needed once it has been merged into swap.
        result.q()
    }

    // Runs on swap in place after all levels have been merged.
    Imgproc.i(
            swap,
            swap,
            Mat(),
            Point2d(-1.0, -1.0)
    )

    source.q()
    gray.q()

    // swap is the only Mat created here that is handed back to the caller.
    return swap
}
