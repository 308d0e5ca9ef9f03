/*
 * Draws a text watermark repeated diagonally across a canvas, with the text read from a string
 * resource at construction. The draw method forwards to drawTiledText. That method sets the shared
 * paint from color, alpha (0–1 scaled to 0–255) and textSize times textScale, with the scale
 * floored at 0.5. It then rotates the canvas by -45° and fills rows of copies.
 */
package app.watermark

import android.content.Context
import android.graphics.Canvas
import app.resources2.StringIds
import kotlin.math.max

class WatermarkDrawable(context: Context) : WatermarkBase() {
    var textScale = 3f
    var alpha = 1f
    init {
        textSize = 15f
        text = context.resources.getString(StringIds.watermark)
    }

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        drawTiledText(canvas, text, width, height)
    }

    fun drawTiledText(
        canvas: Canvas,
        watermark: String, width: Int, height: Int
    ) {
        // Blank text or a non-positive area draws nothing, and this also guarantees
        // watermark.length is nonzero for the spacing division below.
        if (watermark.isBlank() || width * height <= 0) return
        val watermarkPaint = paint
        watermarkPaint.color = color
        watermarkPaint.alpha = (alpha * 255).toInt()
        watermarkPaint.textSize = textSize * max(textScale, 0.5f)
        val count = 2f
        // Tiles the text over a rotated area twice the size of the target
        val backgroundWidth = width * count
        val backgroundHeight = height * count
        val textHeight = watermarkPaint.fontMetrics.run { descent - ascent }
        val textLength = watermarkPaint.measureText(watermark)
        val id = canvas.save()
        canvas.rotate(-45f, 0f, backgroundHeight / 2)
        try {
            var ty = 0f
            while (ty < backgroundHeight) {
                var tx = 0f
                while (tx < backgroundWidth + textLength) {
                    canvas.save()
                    canvas.translate(tx, ty)
                    canvas.drawText(watermark, 0f, 0f, watermarkPaint)
                    canvas.restore()
                    // The gap adds 3 average character widths: for 10 characters measuring 200 px,
                    // the step is 200 + 20·2·1.5 = 260 px.
                    tx += textLength + textLength / watermark.length * count * 1.5f
                }
                ty += count * textHeight * 1.5f
            }
        } finally {
            canvas.restoreToCount(id)
        }
    }
}
