/*
 * Holds one page to crop: its path, three sizes, a points manager and a mutable rotation. Corner
 * points are copied into the points manager, and the fitted size is computed from the rotated
 * bounding box of the scaled image together with the view size. Equality is by identity, with a
 * random hash for each instance.
 */
package crop

import android.graphics.PointF
import android.util.Size
import android.util.SparseArray
import app.scan.points.PointsManager
import java.util.UUID
import app.util.SizeCalculator

class CropImage(
    val path: String,
    val sizeOriginal: Size,
    val sizeScaled: Size,
    val sizeView: Size,
    val pointsManager: PointsManager,
    var rotation: Float
)  {

    private val uuid = UUID.randomUUID()

    /** Takes the corners set on the page's frame (the crop step's polygon hands them in). */
    fun setPoints(points: SparseArray<PointF>) {
        // Each point is copied into a new PointF under its key, replacing any point with the same
        // key; keys absent from the input stay as they were.
        for (i in 0 until points.size()) pointsManager.points.put(points.keyAt(i), PointF(points.valueAt(i).x, points.valueAt(i).y))
    }

    fun fittedSize(): Size {
        return SizeCalculator.calculate(getRotatedBounds(rotation), sizeView, true)
    }

    // Bounding box of the scaled image rotated by the given angle in degrees
    fun getRotatedBounds(rotation: Float): Size {
        val width = sizeScaled.width
        val height = sizeScaled.height
        val angleRad = Math.toRadians(rotation.toDouble())

        val sin = kotlin.math.abs(kotlin.math.sin(angleRad))
        val cos = kotlin.math.abs(kotlin.math.cos(angleRad))

        // At 90 degrees a 1000x500 image gives 500x1000; at 45 degrees both sides come to about
        // 1060.66, which toInt truncates to 1060.
        val newWidth = (width * cos + height * sin).toInt()
        val newHeight = (width * sin + height * cos).toInt()

        return Size(newWidth, newHeight)
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "CropImage(path=$path, sizeOriginal=$sizeOriginal, sizeScaled=$sizeScaled, sizeView=$sizeView, pointsManager=$pointsManager, rotation=$rotation)"
    }
}
