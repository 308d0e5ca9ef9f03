package app.bridge

import android.graphics.PointF

/**
 * Four corners as top-left, top-right, bottom-right, bottom-left: the smallest and the largest
 * x + y are top-left and bottom-right, the smallest and the largest y - x top-right and
 * bottom-left.
 */
fun List<PointF>.orderedQuad(): List<PointF> = listOf(
    minBy { it.x + it.y },
    minBy { it.y - it.x },
    maxBy { it.x + it.y },
    maxBy { it.y - it.x },
)
