/*
 * Drags a corner handle of a PolygonView: down records positions, move shifts the handle by the
 * finger's travel, and any other action ends the drag.
 */
package app.ui.touch

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.resources2.DrawableResources
import org.lanriza.pdf.scanner.document.scan.utils.processing.PolygonView

/**
 * Drags one corner of [polygon]. The corner follows the finger as long as it stays inside the
 * view; lifting the finger hands the new corners on.
 */
class DragTouchListener(private val polygon: PolygonView) : View.OnTouchListener {
    private val downPoint = PointF()
    private var startPoint = PointF()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from taking over the gesture while a corner is held.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Raw screen coordinates keep the finger offset correct even as the handle moves
                // under the finger.
                downPoint.set(event.rawX, event.rawY)
                startPoint = PointF(v.x, v.y)
                PolygonView.setDragActive(polygon, true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = startPoint.x + event.rawX - downPoint.x
                val y = startPoint.y + event.rawY - downPoint.y
                // Each axis is clamped on its own, so at an edge the handle still slides along the
                // other axis.
                if (x >= 0 && x + v.width <= polygon.width) v.x = x
                if (y >= 0 && y + v.height <= polygon.height) v.y = y
                (v as? ImageView)?.setImageResource(DrawableResources.circle_drag)
                polygon.pointChanged = true
                polygon.invalidate()
            }
            else -> {
                // UP, CANCEL and every other action end the drag and report the release to the
                // polygon.
                v.parent.requestDisallowInterceptTouchEvent(false)
                PolygonView.onCornerReleased(polygon, v)
                polygon.invalidate()
            }
        }
        return true
    }
}
