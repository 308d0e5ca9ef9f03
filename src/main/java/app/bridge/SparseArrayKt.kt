/*
 * Builds four corner points keyed 0 to 3 clockwise from the top-left; the top corners and the
 * bottom-left x are inset by one pixel.
 */
package app.bridge

import android.graphics.PointF
import android.util.Size
import android.util.SparseArray

fun createCornerPoints(size: Size) = SparseArray<PointF>().apply {
	put(0, PointF(1f, 1f))
	put(1, PointF(size.width.toFloat() - 1, 1f))
	put(2, PointF(size.width.toFloat(), size.height.toFloat()))
	put(3, PointF(1f, size.height.toFloat()))
}
