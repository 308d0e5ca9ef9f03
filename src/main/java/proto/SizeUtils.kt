/*
 * Converts by truncation, so a width of 1279.9 becomes 1279.
 */
package proto

import android.util.Size

object SizeUtils {
    /** Whole-pixel frame size of an OpenCV size. */
    fun toSize(size: org.opencv.core.Size): Size = Size(size.width.toInt(), size.height.toInt())
}
