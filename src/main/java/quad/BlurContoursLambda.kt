package quad

import org.opencv.core.CvType
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.Size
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
    source.convertTo(source, -1, params.threshold, params.zoom)

    // Mat to store the color converted image
    val blurLab = Mat()
    Imgproc.cvtColor(source, blurLab, 40)

    // Split into channels and adjust the second one
    val labChannels: MutableList<Mat> = ArrayList()
    Core.split(blurLab, labChannels)
    val abChannels = labChannels[1]

    // Only the channel at index 1 is changed before the channels are merged back.
    Core.add(abChannels, Scalar(50.0), abChannels)
    Core.merge(labChannels, blurLab)

    // Convert back into source
    Imgproc.cvtColor(blurLab, source, 54)
    blurLab.release()

    // Mat to store the blurred image
    val gray = Mat()
    Imgproc.GaussianBlur(source, gray, Size(7.0, 7.0), 0.0)

    // Two morphology operations, each with its own 9x9 kernel
    Imgproc.morphologyEx(gray, gray, 3, Mat(Size(9.0, 9.0), CvType.CV_8U, Scalar(255.0)))
    // Each call builds its own 9x9 kernel filled with 255.
    Imgproc.morphologyEx(gray, gray, 2, Mat(Size(9.0, 9.0), CvType.CV_8U, Scalar(255.0)))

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
        if (index == 0) result.copyTo(swap)
        else Core.bitwise_or(swap, result, swap)

        // Each result is no longer needed once it has been merged into swap.
        result.release()
    }

    // Runs on swap in place after all levels have been merged.
    Imgproc.dilate(
            swap,
            swap,
            Mat(),
            Point(-1.0, -1.0)
    )

    source.release()
    gray.release()

    // swap is the only Mat created here that is handed back to the caller.
    return swap
}
