/*
 * Holds four corner points in the order topLeft, topRight, bottomRight, bottomLeft, built directly
 * or from a list of OpenCV points. Equality and hashing compare only integer-truncated
 * coordinates, so quads that differ by fractions of a pixel count as equal.
 */
package app.geometry

import android.graphics.PointF
import app.proto.toPointF
import org.opencv.core.Point

class Quad(
    val topLeft: PointF,
    val topRight: PointF,
    val bottomRight: PointF,
    val bottomLeft: PointF,
) {

    /**
     * Takes the first four points in that order. A shorter list throws IndexOutOfBoundsException,
     * and any extra points are ignored.
     */
    constructor(points: List<Point>) : this(
        topLeft = points[0].toPointF(),
        topRight = points[1].toPointF(),
        bottomRight = points[2].toPointF(),
        bottomLeft = points[3].toPointF(),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Quad

        // toInt truncates toward zero, so 10.2 and 10.9 match, and -0.5 and 0.5 both become 0 and
        // also match.
        if (topLeft.x.toInt() != other.topLeft.x.toInt()) return false
        if (topRight.x.toInt() != other.topRight.x.toInt()) return false
        if (bottomRight.x.toInt() != other.bottomRight.x.toInt()) return false
        if (bottomLeft.x.toInt() != other.bottomLeft.x.toInt()) return false
        if (topLeft.y.toInt() != other.topLeft.y.toInt()) return false
        if (topRight.y.toInt() != other.topRight.y.toInt()) return false
        if (bottomRight.y.toInt() != other.bottomRight.y.toInt()) return false
        if (bottomLeft.y.toInt() != other.bottomLeft.y.toInt()) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same truncated values as equals, so equal quads always get equal hashes.
        var result = topLeft.x.toInt()
        result = 31 * result + topRight.x.toInt()
        result = 31 * result + bottomRight.x.toInt()
        result = 31 * result + bottomLeft.x.toInt()
        result = 31 * result + topLeft.y.toInt()
        result = 31 * result + topRight.y.toInt()
        result = 31 * result + bottomRight.y.toInt()
        result = 31 * result + bottomLeft.y.toInt()
        return result
    }

    override fun toString(): String =
        "Quad(topLeft=$topLeft, topRight=$topRight, bottomRight=$bottomRight, bottomLeft=$bottomLeft)"

    val corners = listOf(topLeft, topRight, bottomRight, bottomLeft)
}
