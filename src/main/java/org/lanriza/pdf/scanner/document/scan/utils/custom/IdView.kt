/*
 * Darkens the whole view with translucent black, except for a clear rectangle centred in it whose
 * width is 1.5 times its height, and writes a caption near the top. onMeasure stores the rectangle
 * edges in the four fields, and onDraw reads them on every draw, so the rectangle has zero size
 * until the first measure pass.
 */
package org.lanriza.pdf.scanner.document.scan.utils.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import org.lanriza.pdf.scanner.document.scan.R

class IdView : View {
    //######### Rectangle ##########
    private var left: Float
    private var top: Float
    private var bottom: Float
    private var right: Float

    //######## Paints ##############
    private val transparentPaint = Paint()
    private val semiBlackPaint = Paint()
    private val textPaint = Paint()

    //######### Paths ##############
    private val path = Path()

    /**
     * The caption that onDraw reads on each draw. It starts as the front-side label, and any new
     * value appears on the next redraw.
     */
    var text = ""

    constructor(context: Context?) : super(context) {
        left = 0F
        right = 0F
        top = 0F
        bottom = 0F
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        left = 0F
        right = 0F
        top = 0F
        bottom = 0F
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        left = 0F
        right = 0F
        top = 0F
        bottom = 0F
        initPaints()
    }

    private fun initPaints() {
        transparentPaint.color = Color.TRANSPARENT
        transparentPaint.strokeWidth = 10f
        semiBlackPaint.color = Color.TRANSPARENT
        semiBlackPaint.strokeWidth = 10f

        textPaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            // Scales 22 by the screen density, giving the pixel size of 22dp.
            textSize = 22 * resources.displayMetrics.density
            // Every ARGB channel is 0xFF, which gives opaque white.
            color = (0xFF shl 24) or (0xFF shl 16) or (0xFF shl 8) or 0xFF
        }
        text =
            context.getString(R.string.lbl_front_side)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        path.addRect(left, top, right, bottom, Path.Direction.CW)
        // The inverse even-odd fill makes the path cover everything outside the rectangle instead
        // of its inside.
        path.fillType = Path.FillType.INVERSE_EVEN_ODD

        canvas.drawRect(left, top, right, bottom, transparentPaint)
        canvas.drawPath(path, semiBlackPaint)
        // The clip limits the drawColor and drawText below to the area outside the rectangle,
        // which leaves the rectangle undimmed.
        canvas.clipPath(path)
        canvas.drawColor(Color.parseColor("#A0000000"))
        // The text is centred on the view's width, with its baseline 100 px from the top.
        canvas.drawText(text, (width / 2).toFloat(), 100f, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The edges come from the spec sizes. The rectangle spans the middle 14/16 of the width,
        // and its height is two thirds of that span, centred vertically. For a 1600×1000 spec:
        // left 100, right 1500, span 1400, top 500 − 466.7 = 33.3, bottom 966.7.
        left = MeasureSpec.getSize(widthMeasureSpec) / 16.toFloat()
        right = MeasureSpec.getSize(widthMeasureSpec) / 16.toFloat() * 15
        top = MeasureSpec.getSize(heightMeasureSpec) / 2.toFloat() - (right - left) / 3
        bottom = MeasureSpec.getSize(heightMeasureSpec) / 2.toFloat() + (right - left) / 3
    }
}
