package app.scan.util

import org.opencv.core.Point
import functions.ValueAction

/** Point mapper: (t -> Pair(t, Point(t * scaleX + origin.x, t * scaleY + origin.y))) */
class PointMapper(
    @JvmField val origin:  Point,
    @JvmField val scaleX: Double,
    @JvmField val scaleY: Double
) : ValueAction {
    /**
     * Example: with origin (1, 2), scaleX 3 and scaleY 0.5, t = 2 gives Pair(2.0, Point(7.0,
     * 3.0)).
     */
    override fun invoke(it: Any?): Any? {
        val p = it as Double
        val mapped = Point(
            (p * scaleX + origin.x),
            (p * scaleY + origin.y)
        )
        return Pair(p, mapped)
    }
}
