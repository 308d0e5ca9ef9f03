/*
 * Orders candidate quads so the best comes first: larger area by the shoelace formula first, and
 * on equal area the centroid nearer the frame's centre.
 */
package sorting

import android.util.Size
import app.geometry.Quad
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Best document candidate first: the larger quad wins, and of two equally large ones the one
 * whose centre lies nearer the centre of a frame of [size].
 */
class QuadComparator(private val size: Size) : Comparator<Quad> {
    override fun compare(first: Quad, second: Quad): Int {
        // The arguments are swapped so the larger area sorts first; a tie falls through to the
        // distance.
        val byArea = area(second).compareTo(area(first))
        if (byArea != 0) return byArea
        return centreDistance(first).compareTo(centreDistance(second))
    }

    private fun area(quad: Quad): Float {
        val corners = quad.corners
        var sum = 0f
        for (i in corners.indices) {
            val a = corners[i]
            val b = corners[(i + 1) % corners.size]
            sum += a.x * b.y - b.x * a.y
        }
        // The signed sum is twice the area whatever the corner order, e.g. a 2x2 square gives 8,
        // and abs(8) / 2 = 4.
        return abs(sum) / 2
    }

    private fun centreDistance(quad: Quad): Float {
        val x = quad.corners.map { it.x }.average().toFloat()
        val y = quad.corners.map { it.y }.average().toFloat()
        return hypot(x - size.width / 2f, y - size.height / 2f)
    }
}
