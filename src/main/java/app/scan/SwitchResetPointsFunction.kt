/*
 * Tests whether all four points lie on or beyond the corners of the photo's fitted size; if so,
 * the backup points replace them, otherwise the current points are backed up and snapped to that
 * full frame. Starting from points inside the image, two calls bring them back.
 */
package app.scan

import android.graphics.PointF
import android.util.Size
import android.util.SparseArray
import crop.CropImage
import app.scan.points.PointConverter
import app.scan.points.PointsManager
import app.scan.util.SparseArrays

// Toggles between the full-image frame and the backed-up points.
val SwitchResetPointsFunction: (CropImage) -> Unit = { photo ->
    val size: Size = photo.fittedSize()
    val pointsManager: PointsManager = photo.pointsManager
    val points: SparseArray<PointF> = pointsManager.points
    val topLeft: PointF = points[0]
    val topRight: PointF = points[1]
    val bottomRight: PointF = points[2]
    val bottomLeft: PointF = points[3]
    if (topLeft.x <= 0 && topLeft.y <= 0 &&
        topRight.x >= size.width && topRight.y <= 0 &&
        bottomRight.x >= size.width && bottomRight.y >= size.height &&
        bottomLeft.x <= 0 && bottomLeft.y >= size.height
    ) {
        // Clearing then copying replaces the contents in place, so holders of this SparseArray see
        // the restored points.
        points.clear()
        SparseArrays.copyInto(points, PointConverter.cloneOf(pointsManager.backupPoints))
    } else {
        pointsManager.backupPoints = PointConverter.cloneOf(points)
        val left = 0F
        val top = 0F
        val right = size.width.toFloat()
        val bottom = size.height.toFloat()
        points.put(0, PointF(left, top))
        points.put(1, PointF(right, top))
        points.put(2, PointF(right, bottom))
        points.put(3, PointF(left, bottom))
    }
}
