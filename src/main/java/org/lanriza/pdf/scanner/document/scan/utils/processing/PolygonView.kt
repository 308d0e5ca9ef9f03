/*
 * Lets the user adjust a crop quadrilateral through four corner views and four edge handles inside
 * a FrameLayout. Corners carry a DragTouchListener, and each handle carries a PointerTouchListener
 * bound to the two corners of its edge. Every dispatchDraw joins the corner centres with lines and
 * moves the handles to the edge midpoints, so the handles follow the corners. points and setPoints
 * convert between corner view positions and image-area coordinates. Turning dragging off reports
 * the current points to the listener.
 */
package org.lanriza.pdf.scanner.document.scan.utils.processing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import bridge.toSparseArray
import app.scan.util.SwitchFunction
import functions.ValueAction
import polygon.ResetCornerRunnable
import proto.toMap
import app.resources2.ColorRes
import app.resources2.DimenRes
import app.resources2.DrawableResources
import app.ui.touch.DragTouchListener
import app.ui.touch.PointerTouchListener
import util.DelayedClickRunnable

class PolygonView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        const val UNUSED_FLAG = 0

        // Restores the corner image and schedules the reset task after a touch ends
        @JvmStatic
        fun onCornerReleased(view: PolygonView, touchedView: View) {
            (touchedView as? ImageView)?.setImageResource(DrawableResources.circle)
            touchedView.postDelayed(DelayedClickRunnable(17, view.resetCornerRunnable), 100L)
        }

        @JvmStatic
        fun setDragActive(view: PolygonView, active: Boolean) {
            // Routes to the private setter so that ending a drag from outside also notifies the
            // points listener.
            view.setPolygonDragActive(active)
        }
    }

    private var isPolygonDragActive = false
    private val linePaint = Paint()
    /**
     * The view has not been laid out during construction, so width and height read 0 here and
     * every corner and handle starts at (0, 0) until setPoints or a drag moves it.
     */
    val topLeftCorner = createCornerView(0, 0)
    val topRightCorner = createCornerView(width, 0)
    val bottomRightCorner = createCornerView(width, height)
    val bottomLeftCorner = createCornerView(0, height)
    private val leftHandle = createCornerView(0, height / 2)
    private val topHandle = createCornerView(0, width / 2)
    private val rightHandle = createCornerView(0, height / 2)
    private val bottomHandle = createCornerView(0, width / 2)
    private val resetCornerRunnable = ResetCornerRunnable(this)
    private var pointsChangeListener: (SparseArray<PointF>) -> Any? = SwitchFunction(26)

    init {
        // Each handle is bound to the two corners at the ends of its edge, and this replaces the
        // DragTouchListener that createCornerView gave it.
        leftHandle.setOnTouchListener(
            PointerTouchListener(
                this,
                topLeftCorner,
                bottomLeftCorner
            )
        )
        topHandle.setOnTouchListener(
            PointerTouchListener(
                this,
                topLeftCorner,
                topRightCorner
            )
        )
        bottomHandle.setOnTouchListener(
            PointerTouchListener(
                this,
                bottomRightCorner,
                bottomLeftCorner
            )
        )
        rightHandle.setOnTouchListener(
            PointerTouchListener(
                this,
                topRightCorner,
                bottomRightCorner
            )
        )
        // Children draw in the order they are added, so the handles are drawn over the corners
        // where they overlap.
        addView(topLeftCorner)
        addView(topRightCorner)
        addView(bottomRightCorner)
        addView(bottomLeftCorner)
        addView(topHandle)
        addView(leftHandle)
        addView(rightHandle)
        addView(bottomHandle)
        linePaint.color = context.getColor(ColorRes.polygonViewLineColor)
        // The stroke width also enters the coordinate conversion in points and setPoints, so
        // changing it shifts every reported right or bottom coordinate.
        linePaint.strokeWidth = 4.0F
        linePaint.isAntiAlias = true
    }

    private fun setPolygonDragActive(value: Boolean) {
        isPolygonDragActive = value
        // The listener is called only when dragging turns off, never while it is active.
        if (!value) {
            pointsChangeListener(points)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun createCornerView(x: Int, y: Int): ImageView {
        val imageView = ImageView(context)
        // The dimension is truncated to whole pixels, so corners and handles share one square
        // size; dispatchDraw relies on this when it adds half a width to find a centre.
        val dimensionPixelSize = resources.getDimension(DimenRes.polygonViewCircleWidth).toInt()
        val params = LayoutParams(dimensionPixelSize, dimensionPixelSize)
        imageView.layoutParams = params
        imageView.setImageResource(DrawableResources.circle)
        imageView.x = x.toFloat()
        imageView.y = y.toFloat()
        imageView.setOnTouchListener(DragTouchListener(this))
        return imageView
    }

    var pointChanged = false

    override fun dispatchDraw(canvas: Canvas) {
        // right and bottom hold the top-right corner's centre, and topRightX and topRightY hold
        // the bottom-right corner's centre. The four lines close the shape top-left, top-right,
        // bottom-right, bottom-left.
        val left = (topLeftCorner.x + (topLeftCorner.width / 2.0f))
        val top = (topLeftCorner.y + (topLeftCorner.height / 2.0f))
        val right = (topRightCorner.x + (topRightCorner.width / 2.0f))
        val bottom = (topRightCorner.y + (topRightCorner.height / 2.0f))
        val topRightX = (bottomRightCorner.x + (bottomRightCorner.width / 2.0f))
        val topRightY = (bottomRightCorner.y + (bottomRightCorner.height / 2.0f))
        val bottomLeftX = (bottomLeftCorner.x + (bottomLeftCorner.width / 2.0f))
        val bottomLeftY = (bottomLeftCorner.y + (bottomLeftCorner.height / 2.0f))
        canvas.drawLine(left, top, bottomLeftX, bottomLeftY, linePaint)
        canvas.drawLine(left, top, right, bottom, linePaint)
        canvas.drawLine(right, bottom, topRightX, topRightY, linePaint)
        canvas.drawLine(topRightX, topRightY, bottomLeftX, bottomLeftY, linePaint)
        // Each handle is placed halfway between its edge's two corners; for example, top-left x 0
        // and bottom-left x 100 give leftHandle x 50. Because all the views are the same size,
        // this centres the handle on the edge. It runs before super.dispatchDraw, so the children
        // are drawn at their new places in this same pass.
        leftHandle.x = bottomLeftCorner.x - ((bottomLeftCorner.x - topLeftCorner.x) / 2.0f)
        leftHandle.y = bottomLeftCorner.y - ((bottomLeftCorner.y - topLeftCorner.y) / 2.0f)
        rightHandle.x = bottomRightCorner.x - ((bottomRightCorner.x - topRightCorner.x) / 2.0f)
        rightHandle.y = bottomRightCorner.y - ((bottomRightCorner.y - topRightCorner.y) / 2.0f)
        bottomHandle.x = bottomLeftCorner.x - ((bottomLeftCorner.x - bottomRightCorner.x) / 2.0f)
        bottomHandle.y = bottomLeftCorner.y - ((bottomLeftCorner.y - bottomRightCorner.y) / 2.0f)
        topHandle.x = topRightCorner.x - ((topRightCorner.x - topLeftCorner.x) / 2.0f)
        topHandle.y = topRightCorner.y - ((topRightCorner.y - topLeftCorner.y) / 2.0f)
        super.dispatchDraw(canvas)
    }

    val paint: Paint get() {
        return linePaint
    }

    /**
     * Converts each corner's view position to image-area coordinates by subtracting scanPadding
     * minus half the corner width, and also the stroke width for right or bottom edges. For
     * example, padding 40, corner width 30 and stroke 4 give an offset of 25, so a top-right
     * corner at x 129 reports x 100. Array order is top-left, top-right, bottom-right,
     * bottom-left.
     */
    val points: SparseArray<PointF> get() {
        val pointsArray = Array(4) { PointF() }
        val lineWidth = linePaint.strokeWidth
        val paddingCenterOffset = context.resources.getDimension(DimenRes.scanPadding) - (topLeftCorner.width / 2.0f)
        pointsArray[0] = PointF(
            topLeftCorner.x - paddingCenterOffset,
            topLeftCorner.y - paddingCenterOffset
        )
        pointsArray[1] = PointF(
            topRightCorner.x - paddingCenterOffset - lineWidth,
            topRightCorner.y - paddingCenterOffset
        )
        pointsArray[2] = PointF(
            bottomRightCorner.x - paddingCenterOffset - lineWidth,
            bottomRightCorner.y - paddingCenterOffset - lineWidth
        )
        pointsArray[3] = PointF(
            bottomLeftCorner.x - paddingCenterOffset,
            bottomLeftCorner.y - paddingCenterOffset - lineWidth
        )
        return pointsArray.asList().toMap().toSparseArray()
    }

    fun setPointsChangeListener(listener: (SparseArray<PointF>) -> Any?) {
        pointsChangeListener = listener
    }

    /**
     * Places the corners on image-area points in the order top-left, top-right, bottom-right,
     * bottom-left, the inverse of [points]. Anything but four points is ignored.
     */
    fun setPoints(points: SparseArray<PointF>) {
        if (points.size() != 4) return
        val lineWidth = linePaint.strokeWidth
        // The layout-param width is set in createCornerView, so this offset does not depend on the
        // corner having been measured. With the figures in points, a top-right x of 100 becomes
        // 129.
        val paddingCenterOffset = context.resources.getDimension(DimenRes.scanPadding) - (topLeftCorner.layoutParams.width / 2.0f)
        topLeftCorner.x = points[0].x + paddingCenterOffset
        topLeftCorner.y = points[0].y + paddingCenterOffset
        topRightCorner.x = points[1].x + paddingCenterOffset + lineWidth
        topRightCorner.y = points[1].y + paddingCenterOffset
        bottomRightCorner.x = points[2].x + paddingCenterOffset + lineWidth
        bottomRightCorner.y = points[2].y + paddingCenterOffset + lineWidth
        bottomLeftCorner.x = points[3].x + paddingCenterOffset
        bottomLeftCorner.y = points[3].y + paddingCenterOffset + lineWidth
        // The redraw runs dispatchDraw, which redraws the lines and moves the handles to the new
        // edge midpoints; the points listener is not notified here.
        invalidate()
    }

    /** Whether a corner or an edge is being dragged. */
    var isDraggable: Boolean
        get() = isPolygonDragActive
        set(value) = setPolygonDragActive(value)

    val polygonDragActive: Boolean
        get() = isPolygonDragActive

    /**
     * Created on first access only, with this view passed to it.
     */
    val magnifierHelper by lazy { MagnifierHelper(this) }

    /** Shows the released corner or handle [view] as idle again and ends the drag shortly after. */
    fun resetCornerImage(view: View) = onCornerReleased(this, view)
}
