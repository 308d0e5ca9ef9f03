package app.scan.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import app.geometry.Quad
import app.proto.BitmapScaler
import quad.QuadDetector
import sorting.QuadComparator
import org.opencv.android.Utils
import org.opencv.core.Mat

object DocumentDetector {

    /** Detector variants, tried in order until one finds candidates */
    @JvmField
    val SCALES: List<QuadDetector> = run {
        // configured but not used further
        val paint = Paint().apply {
            this.color = Color.RED
            this.strokeWidth = 1f
            this.strokeCap = Paint.Cap.SQUARE
            this.strokeJoin = Paint.Join.BEVEL
            this.style = Paint.Style.STROKE
        }
        listOf(
            QuadDetector(-70.0, 0.7),
            QuadDetector(-100.0, 1.0),
            QuadDetector(-130.0, 1.3),
            QuadDetector(-200.0, 1.65),
            QuadDetector(-250.0, 1.9),
        )
    }

    /** Try to find the best quad. Returns the first sorted candidate of the first variant that finds any. */
    suspend fun detectPolygon(sourceBitmap: Bitmap): Quad? {
        val size = BitmapScaler.sizeOf(sourceBitmap)
        // Variants run in SCALES order, and the first with a non-empty result wins. Later variants
        // never run. Each variant gets its own Mat converted from the bitmap.
        val results = SCALES.firstNotNullOfOrNull { detectorVariant ->
            detectorVariant.detect(
                Mat().apply { Utils.bitmapToMat(sourceBitmap, this) }
            ).takeIf { it.isNotEmpty() }?.sortedWith(QuadComparator(size))
        } ?: return null
        val best = results.firstOrNull() ?: return null
        // Reject a candidate whose corners are all at the origin
        val corners = best.corners
        // A quad is accepted if any corner is off the origin. All four corners at (0, 0) counts as
        // no detection.
        if (corners.any { it.x != 0f || it.y != 0f }) return best
        return null
    }
}
