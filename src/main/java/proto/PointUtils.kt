/*
 * Small geometry helpers; distance of (0,0) and (3,4) is hypot(3, 4) = 5.
 */
package proto

import android.graphics.PointF
import org.opencv.core.Point
import kotlin.math.hypot

object PointUtils {
    /** Moves [point] in place by [dx] and [dy] pixels. */
    fun adjust(point: PointF, dx: Int, dy: Int) {
        point.x += dx
        point.y += dy
    }

    fun distance(start: Point, end: Point): Double = hypot(end.x - start.x, end.y - start.y)
}
