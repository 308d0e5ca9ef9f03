/*
 * Makes an independent copy of a corner list, with one new PointF for each corner.
 */
package app.scan.util

import android.graphics.PointF

object CornerConverter {
    /** Copies of the corners, so the quad is not changed through the points. */
    fun toPoints(corners: List<PointF>): List<PointF> = corners.map { PointF(it.x, it.y) }
}
