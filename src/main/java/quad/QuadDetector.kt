package quad

import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Size
import intersection.SegmentIntersection
import kotlinx.coroutines.coroutineScope
import ordering.SizeKey
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import proto.DetectorBase
import proto.PointUtils
import proto.QuadOrder
import proto.QuadValidator
import proto.SizeUtils
import app.geometry.Line
import app.geometry.Quad

/**
 * OpenCV quad detector.
 *
 * Steps:
 * 1. Pre-process the image into a single image with [blurContours].
 * 2. Find contours in that image.
 * 3. Approximate each contour by a polygon.
 * 4. Take the polygon as quad if it is a valid one, else combine its extended sides to quads.
 * 5. Return all found quads.
 */

class QuadDetector(zoom: Double, threshold: Double): DetectorBase()
{
    @JvmField
    val size = DetectParams(zoom, threshold)

    /**
     * Detect quadrilaterals on input image.
     *
     * @param source to find quadrilaterals on
     */
    suspend fun detect(source: Mat): List<Quad> {
        // coroutineScope returns only after every parallel level job started in blurContours has
        // finished.
        val mat = coroutineScope {
            blurContours(size, source)
        }

        // The frame size is read before mat is released below. It is used for validation and for
        // extending sides to the borders.
        val rgba = mat.size()

        // Internal list to store detected contours
        val contours = mutableListOf<MatOfPoint>()

        // Internal Mat for contour finding algorithm
        val hierarchy = Mat()

        // Find contours in binary image
        Imgproc.findContours(mat, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE)

        // for quad result, ordered by a comparator on the frame size
        val quads = sortedSetOf<Quad>(SizeKey(SizeUtils.toSize(rgba)))

        mat.release()

        hierarchy.release()

        for (contour in contours) {
            // Approximated contour
            val approx = MatOfPoint2f()
            // Contour converted to vertices array
            val points = contour.toArray()

            // Contour vertices as curve for the approximation
            val curve = MatOfPoint2f(*points)

            // Approximated curve perimeter
            val perimeter = Imgproc.arcLength(curve, true)
            // The tolerance is 2% of the perimeter. For example, a perimeter of 500 allows a
            // deviation of 10 pixels.
            Imgproc.approxPolyDP(curve, approx, 0.02 * perimeter, true)

            val resultApprox = approx.toArray().asList()

            // order the approximated points as quad corners
            val bestQuad =
                    if (resultApprox.size == 4) QuadOrder.order(
                            resultApprox) else null

            /* estimate quads from the polygon sides when the approximation is no valid quad */
            val checkQuad = if (bestQuad == null || !QuadValidator.isValid(bestQuad, SizeUtils.toSize(rgba)))
                // Used when the approximation does not have exactly 4 points or its ordered quad
                // fails validation.
                estimateBestCornerPoints(resultApprox, rgba)
            else
                listOf(Quad(bestQuad))

            for(quad in checkQuad) {
                PointUtils.adjust(quad.topLeft, 1, 1)
                PointUtils.adjust(quad.topRight, 0, 1)
                PointUtils.adjust(quad.bottomLeft, 1, 0)

                quads.add(quad)
            }

            contour.release()

            approx.release()
        }

        // Quads come out in SizeKey order. Quads the comparator ranks as equal were kept only once
        // by the sorted set.
        return quads.toList()
    }

    /**
     * Extends the long enough sides of a polygon with 4 to 8 corners to the frame borders and
     * combines four sides that intersect in turn to quads. Returns at most 10 valid quads.
     */
    private fun estimateBestCornerPoints(points: List<Point>, size: Size): List<Quad> {
        // Sides shorter than this are skipped
        val minLength = Math.min(size.width, size.height) * 0.1
        val lines = ArrayList<Line>()
        // Polygons outside 4..8 corners yield no lines and therefore no quads.
        if (points.size in 4..8) {
            val count = points.size
            for (index in 0 until count) {
                val start = points[index]
                // The modulo wraps the last side back to the first point.
                val end = points[(index + 1) % points.size]
                if (PointUtils.distance(start, end) >= minLength) {
                    var line = Line(start, end, size)
                    val width = size.width
                    val height = size.height
                    val dx = end.x - start.x
                    val dy = end.y - start.y
                    if (dx == 0.0 && dy == 0.0) {
                        line = Line(start, end, size)
                    } else {
                        // Line parameters at which the line crosses the frame borders
                        val crossings = ArrayList<Double>()
                        // t values where the line meets x = 0, x = width, y = 0 and y = height.
                        // For example, start (10,20), end (30,20) and width 100 give dx = 20 and t
                        // = -0.5 and 4.5, that is, x = 0 and x = 100.
                        if (dx != 0.0) {
                            crossings.add(-start.x / dx)
                            crossings.add((width - start.x) / dx)
                        }
                        if (dy != 0.0) {
                            crossings.add(-start.y / dy)
                            crossings.add((height - start.y) / dy)
                        }
                        // Keeps only crossings inside the frame. Duplicates where the line passes
                        // through a frame corner are dropped. The points are sorted by x so that
                        // first and last are the two ends.
                        val borderPoints = crossings.asSequence()
                            .filter { it.isFinite() }
                            .map { Point(start.x + it * dx, start.y + it * dy) }
                            .filter { it.x in 0.0..width && it.y in 0.0..height }
                            .distinctBy { it.x to it.y }
                            .sortedWith(compareBy<Point> { it.x })
                            .map { Point(it.x, it.y) }
                            .toList()
                        // With no in-frame crossing, the side keeps its original segment.
                        if (borderPoints.size >= 2) {
                            line = Line(borderPoints.first(), borderPoints.last(), size)
                        } else if (borderPoints.size == 1) {
                            line = Line(borderPoints.first(), borderPoints.first(), size)
                        }
                    }
                    lines.add(line)
                }
            }
        }

        val frameSize = SizeUtils.toSize(size)
        val result = ArrayList<Quad>()
        // Tries every ordered choice of four lines. The corners are first∩second, second∩third,
        // third∩fourth and fourth∩first. With 8 lines that is up to 4096 combinations.
        for (first in lines) {
            for (second in lines) {
                val firstCorner = SegmentIntersection(first, second)
                if (firstCorner.intersects) {
                    for (third in lines) {
                        val secondCorner = SegmentIntersection(second, third)
                        if (secondCorner.intersects) {
                            for (fourth in lines) {
                                val thirdCorner = SegmentIntersection(third, fourth)
                                val fourthCorner = SegmentIntersection(fourth, first)
                                if (thirdCorner.intersects && fourthCorner.intersects) {
                                    val corners = arrayOf(firstCorner, secondCorner, thirdCorner, fourthCorner)
                                        .map { it.point as Point }
                                    // Intersections come in side order, not corner order, so they
                                    // are ordered before validation.
                                    val ordered = QuadOrder.order(corners)
                                    val quad = Quad(ordered)
                                    if (QuadValidator.isValid(ordered, frameSize)) {
                                        PointUtils.adjust(quad.topLeft, 1, 1)
                                        PointUtils.adjust(quad.topRight, 0, 1)
                                        PointUtils.adjust(quad.bottomLeft, 1, 0)
                                        result.add(quad)
                                        // Enough quads found
                                        if (result.size >= 10) {
                                            return result.toList()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result.toList()
    }
}
