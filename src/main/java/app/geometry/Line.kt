/*
 * Stores a segment with its line equation dy*x + dx*y = c, which both endpoints satisfy.
 */
package app.geometry

import org.opencv.core.Point
import org.opencv.core.Size

data class Line(
    val start: Point,
    val end: Point,
    val size: Size,
) {
    val dy = end.y - start.y
    val dx = start.x - end.x
    val c = dx * start.y + dy * start.x
}
