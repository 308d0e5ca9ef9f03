/*
 * Moves draggable handle views on touch and keeps them inside their container, for three uses
 * fixed by the constructor: a polygon's mid handle, one signature corner, or the whole signature.
 * On ACTION_DOWN the finger position in the view's own coordinates goes to downPoint. In modes 0
 * and 1 the view's position also goes to lastPoint. MOVE events turn the finger's offset from
 * downPoint into a step, applied only if the moved views stay in bounds. After each event the
 * container is redrawn, and the polygon is also marked as changed.
 */
package app.ui.touch

import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dispatch3.TaskDispatcher
import app.resources2.ColorRes
import app.resources2.DrawableResources
import org.lanriza.pdf.scanner.document.scan.utils.processing.PolygonView
import org.lanriza.pdf.scanner.document.scan.utils.processing.SignatureAppender

// mode 0 drags a polygon mid pointer, mode 1 a signature corner pointer, mode 2 the whole signature
class PointerTouchListener private constructor(
    val mode: Int,
    val container: FrameLayout,
    val pointer1: ImageView,
    val pointer2: ImageView,
) : View.OnTouchListener {
    /**
     * View position after the last applied step; new positions are computed from it rather than
     * from the view's current x and y.
     */
    var lastPoint = PointF()
    /**
     * Finger position at ACTION_DOWN, relative to the touched view.
     */
    val downPoint = PointF()

    /**
     * In mode 0, pointer1 and pointer2 are the two pointers that move together with the dragged
     * handle.
     */
    constructor(
        container: PolygonView,
        pointer1: ImageView,
        pointer2: ImageView,
    ) : this(
        mode = 0,
        container = container,
        pointer1 = pointer1,
        pointer2 = pointer2,
    )
    /**
     * In mode 1, pointer1 takes this corner's x and pointer2 its y after each applied step.
     */
    constructor(container: SignatureAppender, pointer1: ImageView, pointer2: ImageView) :
            this(
        mode = 1,
        container = container,
        pointer1 = pointer1,
        pointer2 = pointer2,
    )
    /**
     * Drags the whole signature: its four corners move together by the finger's step.
     */
    constructor(container: SignatureAppender) : this(
        mode = 2,
        container = container,
        pointer1 = container.topLeftCorner,
        pointer2 = container.bottomRightCorner,
    )

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Action codes 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        when (mode) {
            2 -> {
                val signature = container as SignatureAppender
                when (event.action) {
                    0 -> {
                        // Stops the parent from intercepting the gesture while dragging; ACTION_UP
                        // hands interception back.
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        downPoint.x = event.x
                        downPoint.y = event.y
                    }
                    1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    2 -> {
                        // As in mode 0 the event is relative to the moved view, so this is the
                        // step since the last applied move.
                        val dx = event.x - downPoint.x
                        val dy = event.y - downPoint.y
                        val corners = listOf(
                            signature.topLeftCorner, signature.topRightCorner,
                            signature.bottomLeftCorner, signature.bottomRightCorner,
                        )
                        // The signature moves only while every corner stays inside the appender.
                        if (corners.all {
                                it.x + dx > 0.0f && it.y + dy > 0.0f &&
                                    it.x + dx + it.width < signature.width &&
                                    it.y + dy + it.height < signature.height
                            }
                        ) {
                            corners.forEach {
                                it.x = it.x + dx
                                it.y = it.y + dy
                            }
                        }
                        // The signature layout and bitmap are refreshed on each MOVE, also when
                        // the step was rejected.
                        signature.apply {
                            updateSignLayout()
                            signView.setImageBitmap(signBitmap)
                        }
                    }
                }
                signature.invalidate()
            }
            0 -> {
                val x = event.x
                val point = downPoint
                // Computed for every action, but read only by the MOVE branch.
                val move = PointF(x - point.x, event.y - point.y)
                val polygon = container as PolygonView
                when (event.action) {
                    0 -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        downPoint.x = event.x
                        downPoint.y = event.y
                        lastPoint = PointF(v.x, v.y)
                    }
                    1 -> {
                        polygon.isDraggable = false
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // The line color depends on whether the polygon has exactly four points.
                        val color = if (polygon.points.size() == 4) {
                            polygon.context.getColor(ColorRes.polygonViewLineColor)
                        } else {
                            polygon.context.getColor(ColorRes.polygonViewLineColor2)
                        }
                        polygon.paint.color = color
                        Log.d("AAA", "MidPoint ACTION_UP")
                        polygon.resetCornerImage(v)
                    }
                    2 -> {
                        polygon.isDraggable = true
                        // A handle whose two pointers are farther apart in x than in y moves only
                        // vertically, and the other way round. Example: pointer1 at (100, 200) and
                        // pointer2 at (300, 220) differ by 200 in x and 20 in y, so only y
                        // changes.
                        if (Math.abs(pointer1.x - pointer2.x) > Math.abs(pointer1.y - pointer2.y)) {
                            // Each pointer is checked on its own, so one may follow the finger
                            // while the other, which would leave the polygon, stays put.
                            if (pointer2.y + move.y + v.height < polygon.height &&
                                pointer2.y + move.y > 0.0f
                            ) {
                                v.y = lastPoint.y + move.y
                                lastPoint = PointF(v.x, v.y)
                                pointer2.y = pointer2.y + move.y
                            }
                            if (pointer1.y + move.y + v.height < polygon.height &&
                                pointer1.y + move.y > 0.0f
                            ) {
                                v.y = lastPoint.y + move.y
                                lastPoint = PointF(v.x, v.y)
                                pointer1.y = pointer1.y + move.y
                            }
                        } else {
                            if (pointer2.x + move.x + v.width < polygon.width &&
                                pointer2.x + move.x > 0.0f
                            ) {
                                v.x = lastPoint.x + move.x
                                lastPoint = PointF(v.x, v.y)
                                pointer2.x = pointer2.x + move.x
                            }
                            if (pointer1.x + move.x + v.width < polygon.width &&
                                pointer1.x + move.x > 0.0f
                            ) {
                                v.x = lastPoint.x + move.x
                                lastPoint = PointF(v.x, v.y)
                                pointer1.x = pointer1.x + move.x
                            }
                        }
                        (v as? ImageView)?.setImageResource(DrawableResources.circle_drag)
                        v.post(TaskDispatcher(v, 16, polygon))
                    }
                    else -> {
                        // Other actions, such as ACTION_CANCEL, end the drag and restore the
                        // corner image as ACTION_UP does.
                        polygon.isDraggable = false
                        polygon.resetCornerImage(v)
                    }
                }
                polygon.invalidate()
                // Set after every event, including ACTION_DOWN.
                polygon.pointChanged = true

            }
            else -> {
                val signature = container as SignatureAppender
                when (event.action) {
                    0 -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        downPoint.x = event.x
                        downPoint.y = event.y
                        lastPoint = PointF(v.x, v.y)

                    }
                    1 -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        val col = signature.context.getColor(ColorRes.main_blue)
                        signature.linePaint.color = col

                    }
                    2 -> {
                        val x = event.x
                        val point = downPoint
                        val move = PointF(x - point.x, event.y - point.y)
                        // The whole handle must stay strictly inside the appender; a step that
                        // would cross any edge is dropped in full.
                        if (lastPoint.x + move.x + v.width < container.width &&
                            lastPoint.y + move.y + v.height < container.height &&
                            lastPoint.x + move.x > 0.0f &&
                            lastPoint.y + move.y > 0.0f
                        ) {
                            v.x = lastPoint.x + move.x
                            v.y = lastPoint.y + move.y
                            lastPoint = PointF(v.x, v.y)
                            // Keeps pointer1 on the same vertical line as this corner and pointer2
                            // on the same horizontal line.
                            pointer1.x = v.x
                            pointer2.y = v.y
                        }
                        signature.apply {
                            updateSignLayout()
                            signView.setImageBitmap(signBitmap)
                        }
                    }
                }
                signature.invalidate()

            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the gesture's following MOVE and UP
        // events coming to this listener.
        return true
    }
}
