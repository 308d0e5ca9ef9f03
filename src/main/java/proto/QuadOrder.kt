/*
 * Sorts a detected quad's corners into clockwise order by coordinate sums and differences.
 */
package proto

import org.opencv.core.Point

object QuadOrder {
    /**
     * Orders four corners as top-left, top-right, bottom-right, bottom-left: the smallest and the
     * largest x + y are top-left and bottom-right, the smallest and the largest y - x are
     * top-right and bottom-left.
     */
    fun order(points: List<Point>): List<Point> {
        // For (10,10), (90,12), (88,95), (8,92), x+y is 20, 102, 183, 100 and y-x is 0, -78, 7,
        // 84. Ties go to the earlier point, so one point can fill two roles; an empty list throws.
        val topLeft = points.minBy { it.x + it.y }
        val bottomRight = points.maxBy { it.x + it.y }
        val topRight = points.minBy { it.y - it.x }
        val bottomLeft = points.maxBy { it.y - it.x }
        return listOf(topLeft, topRight, bottomRight, bottomLeft)
    }
}
