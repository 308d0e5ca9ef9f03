/*
 * Wraps the drag-state switch as a Runnable, so it can be queued or delayed like any task.
 */
package polygon

import org.lanriza.pdf.scanner.document.scan.utils.processing.PolygonView

/**
 * Ends a corner drag on [view], which reports the corners to its listener.
 */
class ResetCornerRunnable(private val view: PolygonView) : Runnable {
    override fun run() {
        PolygonView.setDragActive(view, false)
    }
}
