/*
 * Holds the text, size, colour and paint that all watermarks share; each subclass decides in draw
 * how to lay the text out within the size it is given.
 */
package app.watermark

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * A watermark text drawn over an area of the given size: on the page previews
 * (WatermarkImageView) and on the exported pages.
 */
abstract class WatermarkBase {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var text: String = ""
    var textSize = 0f
    var color = Color.GRAY

    abstract fun draw(canvas: Canvas, width: Int, height: Int)
}
