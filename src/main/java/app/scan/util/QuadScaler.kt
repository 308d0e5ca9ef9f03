/*
 * Scales a quad about the origin and leaves the input unchanged: a corner at (100, 50) with scale
 * 2.0 becomes (200, 100).
 */
package app.scan.util

import android.graphics.PointF
import app.geometry.Quad

object QuadScaler {
    /** The quad with every corner multiplied by [scale]. */
    fun scale(quad: Quad, scale: Double): Quad {
        val f = scale.toFloat()
        return Quad(
            PointF(quad.topLeft.x * f, quad.topLeft.y * f),
            PointF(quad.topRight.x * f, quad.topRight.y * f),
            PointF(quad.bottomRight.x * f, quad.bottomRight.y * f),
            PointF(quad.bottomLeft.x * f, quad.bottomLeft.y * f),
        )
    }
}
