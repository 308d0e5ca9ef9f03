package app.scan.util

import org.opencv.core.Point
import functions.ValueAction

/** Bounds validator: pair -> it.second.x in 0..maxWidth && it.second.y in 0..maxHeight */
class BoundsChecker(
    @JvmField val maxWidth:  Double,
    @JvmField val maxHeight: Double
) : ValueAction {
    override fun invoke(it: Any?): Any? {
        val (_, p) = it as Pair<*, *>
        p as Point
        // Both ranges are inclusive, so x = maxWidth passes and any negative coordinate fails.
        return p.x in 0.0..maxWidth && p.y in 0.0..maxHeight
    }
}
