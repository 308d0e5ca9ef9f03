/*
 * Crops a quadrilateral region out of a bitmap with OpenCV and warps it into an upright rectangle,
 * measuring the output size from the sides of the reordered corners.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.SparseArray
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The part of [bitmap] inside four corners, straightened into a rectangle. The corners are taken by
 * their place (top-left, top-right, bottom-right, bottom-left), whatever their keys: a turned page
 * keeps its keys on turned places.
 */
class PerspectiveBitmap(
    private val bitmap: Bitmap,
    private val pointsMap: SparseArray<PointF>,
) {
    /**
     * Crops with the corners multiplied by [scale] (points taken on a smaller preview). The
     * rectangle takes the longer of each pair of opposite sides.
     */
    fun scale(scale: Float): Bitmap {
        // Keys 0 to 3 must all be present; a missing key gives null and throws here.
        val points = (0..3).map { Point(pointsMap[it].x * scale.toDouble(), pointsMap[it].y * scale.toDouble()) }
        // Top-left has the smallest x+y and bottom-right the largest; top-right has the largest
        // x−y and bottom-left the smallest. For example, (10,10), (200,20), (210,300) and (5,290)
        // come out in exactly that order.
        val corners = listOf(
            points.minBy { it.x + it.y },
            points.maxBy { it.x - it.y },
            points.maxBy { it.x + it.y },
            points.minBy { it.x - it.y },
        )
        // Each side is at least 1 pixel, so a degenerate quad still gives a valid bitmap. In the
        // example, the top side is about 190.3 and the bottom about 205.2, so the width is 205.
        val width = max(distance(corners[0], corners[1]), distance(corners[3], corners[2])).roundToInt().coerceAtLeast(1)
        val height = max(distance(corners[0], corners[3]), distance(corners[1], corners[2])).roundToInt().coerceAtLeast(1)
        // The target corners end at width−1 and height−1, the last pixels inside the output.
        val target = listOf(
            Point(0.0, 0.0),
            Point(width - 1.0, 0.0),
            Point(width - 1.0, height - 1.0),
            Point(0.0, height - 1.0),
        )
        val source = Mat()
        Utils.bitmapToMat(bitmap, source)
        val transform = Imgproc.getPerspectiveTransform(
            MatOfPoint2f(*corners.toTypedArray()),
            MatOfPoint2f(*target.toTypedArray())
        )
        val result = Mat()
        Imgproc.warpPerspective(source, result, transform, Size(width.toDouble(), height.toDouble()))
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(result, output)
        // The Mats are released by hand because their pixel memory lives outside the Java heap.
        source.release()
        transform.release()
        result.release()
        return output
    }

    private fun distance(a: Point, b: Point) = hypot(b.x - a.x, b.y - a.y)
}
