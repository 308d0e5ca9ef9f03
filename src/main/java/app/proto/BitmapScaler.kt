/*
 * Sizing helpers for bitmaps: fitting into a bound, reading the clockwise turn from a file's EXIF
 * orientation, and stacking scans on one white A4 page. scale, scaleToFit and the three rotation
 * readers each share one implementation, so a change to the base method affects every alias.
 */
package app.proto

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import app.util.SizeCalculator
import java.io.File
import kotlin.math.roundToInt

object BitmapScaler {
    /** Width and height of an A4 page at 300 dpi, the page the merged scans are placed on. */
    private val PAGE = Size(2480, 3508)

    fun sizeOf(bitmap: Bitmap): Size = Size(bitmap.width, bitmap.height)

    /**
     * Fits [bitmap] inside [size] keeping its aspect ratio. A bitmap that already fits is returned
     * as it is.
     */
    fun scale(bitmap: Bitmap, size: Size, filter: Boolean): Bitmap {
        val target = SizeCalculator.fit(sizeOf(bitmap), size, false)
        if (target == sizeOf(bitmap)) return bitmap
        return Bitmap.createScaledBitmap(bitmap, target.width, target.height, filter)
    }

    fun scaleToFit(bitmap: Bitmap, size: Size, filter: Boolean): Bitmap = scale(bitmap, size, filter)

    /** Clockwise degrees that the file's EXIF orientation asks for; 0 without one. */
    fun exifRotation(file: File): Int {
        // runCatching turns a file that ExifInterface cannot open or read into normal orientation.
        val orientation = runCatching {
            ExifInterface(file.absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
        // Flipped and transposed orientations fall through to 0.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    fun rotationOf(file: File): Int = exifRotation(file)

    fun rotationDegrees(file: File): Int = exifRotation(file)

    fun readRotation(file: File): Float = exifRotation(file).toFloat()

    /**
     * Places [pages] on one white A4 page, one under the other with [gap] pixels between them,
     * each [marginPercent] percent of the page width away from the sides. The block is centred
     * vertically and moved down by [top] pixels.
     */
    fun merge(pages: List<Bitmap>, top: Int, gap: Int, marginPercent: Int): Bitmap {
        val result = Bitmap.createBitmap(PAGE.width, PAGE.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // A new ARGB_8888 bitmap starts transparent, so it is filled white first.
        canvas.drawColor(Color.WHITE)
        // With marginPercent 5, the column is 2480 × 0.9 = 2232 pixels wide.
        val width = (PAGE.width * (100 - 2 * marginPercent) / 100.0).roundToInt()
        // Each scan keeps its aspect ratio at that width, so a 1000×1500 scan becomes 2232×3348.
        val heights = pages.map { (it.height * width.toDouble() / it.width).roundToInt() }
        // n pages get n−1 gaps; an empty list gives a block of 0 and a blank page.
        val blockHeight = heights.sum() + gap * (pages.size - 1).coerceAtLeast(0)
        // A 3348-high block with top 0 starts at (3508 − 3348) / 2 = 80.
        var y = (PAGE.height - blockHeight) / 2 + top
        val left = (PAGE.width - width) / 2
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        pages.forEachIndexed { index, page ->
            val scaled = Bitmap.createScaledBitmap(page, width, heights[index], true)
            canvas.drawBitmap(scaled, left.toFloat(), y.toFloat(), paint)
            // createScaledBitmap hands back the source when the size already matches; only a new
            // copy is recycled, so the caller's bitmaps stay usable.
            if (scaled !== page) scaled.recycle()
            y += heights[index] + gap
        }
        return result
    }
}
