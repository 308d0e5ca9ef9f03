/*
 * Darkens the whole view with translucent black, except for a clear rectangle centred in it that
 * is taller than it is wide, and draws a dashed line across that rectangle at the view's vertical
 * middle. onMeasure fills the edge fields and lineY from the measure specs, and onDraw reads them
 * on every draw, so both shapes have zero size until the view is first measured.
 */
package org.lanriza.pdf.scanner.document.scan.utils.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class PassportView : View {
    //######### Rectangle ##########
    private var left: Float
    private var top: Float
    private var bottom: Float
    private var right: Float

    //######## Paints ##############
    private val transparentPaint = Paint()
    private val semiBlackPaint = Paint()

    //######### Line #################
    private val linePaint = Paint()
    private val pathLine = Path()
    /**
     * The Y of the dashed line, set to half the height spec.
     */
    private var lineY: Float

    //######### Paths ##############
    private val path = Path()

    constructor(context: Context?) : super(context) {
        lineY = 0F
        left = 0F
        right = 0F
        top = 0F
        bottom = 0F
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        lineY = 0F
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
        lineY = 0F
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

        linePaint.apply {
            color = Color.parseColor("#A0000000")
            strokeWidth = 5f
            style = Paint.Style.STROKE
            // The dashes are 15 px long with 5 px gaps.
            pathEffect = DashPathEffect(floatArrayOf(15f, 5f), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pathLine.reset()
        pathLine.moveTo(left, lineY)
        pathLine.lineTo(right, lineY)
        // The line is drawn before the overlay. It lies inside the rectangle, and the overlay is
        // clipped to the area outside it, so the line is never dimmed.
        canvas.drawPath(pathLine, linePaint)

        path.reset()
        path.addRect(left, top, right, bottom, Path.Direction.CW)
        // The inverse even-odd fill makes the path cover everything outside the rectangle.
        path.fillType = Path.FillType.INVERSE_EVEN_ODD

        canvas.drawRect(left, top, right, bottom, transparentPaint)
        canvas.drawPath(path, semiBlackPaint)
        // The clip restricts the drawColor that follows to the area around the rectangle.
        canvas.clipPath(path)
        canvas.drawColor(Color.parseColor("#A0000000"))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rectangle spans the middle three quarters of the width. Its half-height is span /
        // 1.5, so its height is 4/3 of its width. For an 800×1600 spec: left 100, right 700, span
        // 600, top 800 − 400 = 400, bottom 1200, lineY 800.
        left = MeasureSpec.getSize(widthMeasureSpec) / 8.toFloat()
        right = MeasureSpec.getSize(widthMeasureSpec) / 8.toFloat() * 7
        top = MeasureSpec.getSize(heightMeasureSpec) / 2.toFloat() - (right - left) / 1.5f
        bottom = MeasureSpec.getSize(heightMeasureSpec) / 2.toFloat() + (right - left) / 1.5f
        lineY = MeasureSpec.getSize(heightMeasureSpec) / 2.toFloat()

    }
}
