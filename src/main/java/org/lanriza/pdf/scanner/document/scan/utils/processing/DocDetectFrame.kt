/*
 * Draws a filled and outlined quadrilateral and animates it toward four target corners.
 * animateToPoints stores the targets, scale ratio and duration and restarts the clock. Each onDraw
 * then pulls the drawn corners toward target times ratio and keeps redrawing until the target is
 * reached. onSizeChanged resets the shape to the view's own corners.
 */
package org.lanriza.pdf.scanner.document.scan.utils.processing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import org.lanriza.pdf.scanner.document.scan.utils.copy
import app.bridge.createCornerPoints
import kotlin.lazy
import app.proto.ViewSizeProvider.sizeOf as viewSize
import app.ui.touch.PaintProvider

class DocDetectFrame(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var lastUpdateTime: Long = 0L
    private val wallFillPaintLazy: Lazy<Paint> = lazy(PaintProvider(this, 0))
    private val wallStrokePaintLazy: Lazy<Paint> = lazy(PaintProvider(this, 1))
    private val wallFillPaint: Paint
        get() = wallFillPaintLazy.value
    private val wallStrokePaint: Paint
        get() = wallStrokePaintLazy.value
    private val wallPath = Path()
    private var ratio: Float = 1.0F
    private var targetPoints: SparseArray<PointF> = SparseArray()
    private var displayPoints: SparseArray<PointF> = SparseArray()
    private var animationDuration: Long = 200L



    /**
     * Anything but exactly four points is ignored, and the current animation carries on.
     */
    fun animateToPoints(newPoints: SparseArray<PointF>, imageRatio: Float, duration: Long) {
        if (newPoints.size() != 4) {
            return
        }
        animationDuration = duration
        targetPoints = newPoints.copy()
        ratio = imageRatio
        // On the first call the drawn corners start at the unscaled targets, so there is something
        // to move from; later calls animate from wherever the corners are drawn now.
        if (displayPoints.size() == 0) {
            displayPoints = targetPoints.copy()
        }
        lastUpdateTime = System.currentTimeMillis()
        invalidate()
    }

    /**
     * Returns the targets without the ratio applied, or createCornerPoints for this view's size
     * when four are not stored.
     */
    fun getPoints(): SparseArray<PointF> {
        val pointsCopy = targetPoints.copy()
        if (pointsCopy.size() != 4) {
            return createCornerPoints(viewSize(this))
        }
        return pointsCopy
    }

    fun getRatio(): Float {
        return ratio
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (targetPoints.size() != 4 || displayPoints.size() != 4) {
            return
        }
        // Progress is measured from the last animateToPoints call, yet each frame moves the
        // already-moved corners by that fraction of the remaining gap, so motion eases out. For
        // example, duration 200 and elapsed 50 give progress 0.25, so x 0 heading to 100 becomes
        // 25. A duration of 0 always gives 1.
        val elapsedTime = System.currentTimeMillis() - lastUpdateTime
        val progress = if (elapsedTime >= animationDuration) {
            1.0F
        } else {
            elapsedTime.toFloat() / animationDuration
        }
        // Move each displayed corner towards its scaled target position
        for (i in 0 until 4) {
            val x = displayPoints[i].x
            val targetX = targetPoints[i].x * ratio
            val targetXValue = x
            displayPoints[i].x = targetXValue + (targetX - targetXValue) * progress
            val y = displayPoints[i].y
            val targetY = targetPoints[i].y * ratio
            val targetYValue = y
            displayPoints[i].y = targetYValue + (targetY - targetYValue) * progress
        }
        // The path closes back at corner 0, and the fill is drawn before the stroke so the outline
        // sits on top.
        wallPath.reset()
        wallPath.moveTo(displayPoints[0].x, displayPoints[0].y)
        wallPath.lineTo(displayPoints[1].x, displayPoints[1].y)
        wallPath.lineTo(displayPoints[2].x, displayPoints[2].y)
        wallPath.lineTo(displayPoints[3].x, displayPoints[3].y)
        wallPath.lineTo(displayPoints[0].x, displayPoints[0].y)
        canvas.drawPath(wallPath, wallFillPaint)
        canvas.drawPath(wallPath, wallStrokePaint)
        if (progress < 1.0F) {
            invalidate()
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Each size change animates back to the full-view corners over 500 ms at ratio 1,
        // replacing earlier targets.
        animateToPoints(createCornerPoints(viewSize(this)), 1.0F, 500L)
    }
}
