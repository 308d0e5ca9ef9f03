/*
 * Draws its image as usual and then paints a watermark over it, using a replaceable renderer that
 * receives the view's current width and height on each draw.
 */
package org.lanriza.pdf.scanner.document.scan.utils.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.watermark.WatermarkBase
import app.watermark.WatermarkDrawable

class WatermarkImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    @JvmField
    var watermarkRenderer: WatermarkBase = WatermarkDrawable(context)

    public override fun onDraw(canvas: Canvas) {
        // The image is drawn first, so the watermark lands on top of it.
        super.onDraw(canvas)
        watermarkRenderer.draw(canvas, width, height)
    }

    fun setWatermark(watermark: WatermarkBase) {
        this.watermarkRenderer = watermark
    }
}
