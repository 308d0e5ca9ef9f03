package app.geometry

import org.opencv.core.Point as Point2d
import org.opencv.core.Size as Size2

data class Line(
    val start: Point2d,
    val end: Point2d,
    val size: Size2,
) {
    /**
     * Together with dx and c this gives dy*x + dx*y = c. For start (0,0) and end (2,2) it is 2x -
     * 2y = 0, which both endpoints satisfy.
     */
    val dy = end.y - start.y
    val dx = start.x - end.x
    val c = dx * start.y + dy * start.x
}
