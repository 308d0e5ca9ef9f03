/*
 * Holds a sparse array of corner points together with a copy cloned at construction, and compares
 * instances over both. The companion transformCorners rewrites a points array in place. It turns
 * each point a quarter turn out of the source image frame and scales it to the new image height.
 * It then passes the points through convex and orderedQuad and fills the result back into the
 * caller's array.
 */
package app.scan.points

import android.graphics.PointF
import android.util.Size
import android.util.SparseArray
import app.bridge.orderedQuad
import app.proto.convex
import app.proto.fill

class PointsManager(val points: SparseArray<PointF>) {
    /**
     * SparseArray.clone is shallow, so this backup shares its PointF objects with points.
     */
    var backupPoints: SparseArray<PointF> = points.clone()

    companion object {
        /** [transformCorners]: Điều chỉnh hoặc xoay tọa độ các điểm góc của tài liệu
         * từ hệ tọa độ hình ảnh gốc sang hình ảnh hiển thị */
        fun transformCorners(
            points: SparseArray<PointF>,
            imageSize: Size,
            newImageSize: Size,
            needFlip: Boolean
        ) {
            // Swapped dimensions, because after the quarter turn the source height becomes the
            // width.
            val size = Size(imageSize.height, imageSize.width)
            val result = SparseArray<PointF>()
            for (i in 0 until points.size()) {
                val pf = points.keyAt(i)
                val p = points.valueAt(i)
                // For a source width 100 and height 200, size is 200x100. Point (10, 20) becomes
                // (180, 10) with needFlip and (20, 90) without it.
                val changed = if (needFlip) PointF(size.width - p.y, p.x) else PointF(
                    p.y,
                    size.height - p.x
                )
                // For a new height of 300 over a rotated height of 100, both coordinates scale by
                // 3.
                val scale = newImageSize.height.toFloat() / size.height
                changed.x *= scale
                changed.y *= scale
                result.put(pf, changed)
            }
            val list = arrayListOf<PointF>()
            for (i in 0 until result.size()) {
                val k = result.keyAt(i)
                val v = result.valueAt(i)
                list.add(PointF(v.x, v.y))
            }
            val n = list.convex()
            val m = n.orderedQuad()
            // Input keys are discarded; result is refilled from the ordered points.
            result.clear()
            result.fill(m)
            // Writes back into the caller's array, which is how the function delivers its result.
            points.fill(result)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointsManager) return false
        if (points != other.points) return false
        if (backupPoints != other.backupPoints) return false
        return true
    }

    override fun hashCode(): Int {
        var result = points.hashCode()
        result = 31 * result + backupPoints.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointsManager(points=$points, backupPoints=$backupPoints)"
    }

}
