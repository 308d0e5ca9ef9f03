/*
 * Geometry helpers for point lists: a convex hull, plus two ways to refill a SparseArray of
 * points.
 */
package app.proto

import android.graphics.PointF
import android.util.SparseArray

/**
 * The points on the convex hull, in hull order (Andrew's monotone chain); points inside or on an
 * edge are dropped.
 */
fun List<PointF>.convex(): List<PointF> {
    // Two or fewer points come back as an unchanged copy.
    if (size < 3) return toList()
    // The monotone chain needs points sorted by x, then y; the second pass walks this order
    // backwards to build the upper hull.
    val sorted = sortedWith(compareBy<PointF>({ it.x }, { it.y }))
    fun cross(o: PointF, a: PointF, b: PointF) = (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x)
    val hull = ArrayList<PointF>()
    for (pass in 0..1) {
        val start = hull.size
        val points = if (pass == 0) sorted else sorted.asReversed()
        for (p in points) {
            // A cross product of 0 or less means no left turn, so collinear middle points are
            // popped as well.
            while (hull.size >= start + 2 && cross(hull[hull.size - 2], hull[hull.size - 1], p) <= 0) {
                hull.removeAt(hull.size - 1)
            }
            hull.add(p)
        }
        // Each pass's last point is where the other pass starts, so it is dropped to avoid a
        // duplicate.
        hull.removeAt(hull.size - 1)
    }
    return hull
}

/** Replaces the entries with [points], keyed by their place in the list. */
fun SparseArray<PointF>.fill(points: List<PointF>) {
    // Clearing first means keys beyond the new list's size do not survive.
    clear()
    points.forEachIndexed { index, point -> put(index, point) }
}

/** Replaces the entries with those of [points]. */
fun SparseArray<PointF>.fill(points: SparseArray<PointF>) {
    clear()
    for (i in 0 until points.size()) put(points.keyAt(i), points.valueAt(i))
}
