package intersection

import app.geometry.Line
import org.opencv.core.Point

/**
 * Crossing of two lines given as dy*x + dx*y = c. [intersects] is true when they are not parallel
 * and cross inside the first line's frame (half a pixel of rounding allowed); [point] is then the
 * crossing, else null.
 */
class SegmentIntersection(first: Line, second: Line) {
    val point: Point?
    val intersects: Boolean

    init {
        val det = first.dy * second.dx - second.dy * first.dx
        var crossing: Point? = null
        if (det != 0.0) {
            val x = (first.c * second.dx - second.c * first.dx) / det
            val y = (first.dy * second.c - second.dy * first.c) / det
            if (x in -0.5..first.size.width + 0.5 && y in -0.5..first.size.height + 0.5) {
                crossing = Point(x, y)
            }
        }
        point = crossing
        intersects = crossing != null
    }
}
