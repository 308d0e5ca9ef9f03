/*
 * Converts corner lists to SparseArrays and makes deep copies of them, keeping the keys.
 */
package app.scan.points

import android.graphics.PointF
import android.util.SparseArray

object PointConverter {
    /** Corners keyed by their place in the list: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    fun toSparseArray(points: List<PointF>): SparseArray<PointF> {
        val result = SparseArray<PointF>(points.size)
        points.forEachIndexed { index, point -> result.put(index, point) }
        return result
    }

    /** A copy with new points, so editing it leaves [points] as they are. */
    fun cloneOf(points: SparseArray<PointF>): SparseArray<PointF> {
        val result = SparseArray<PointF>(points.size())
        for (i in 0 until points.size()) {
            val point = points.valueAt(i)
            // New PointF objects are made because PointF is mutable, and a shared instance would
            // move in both arrays.
            result.put(points.keyAt(i), PointF(point.x, point.y))
        }
        return result
    }
}
