/*
 * Reports the snap position from the SnapHelper each time it changes. It checks both while the
 * list moves and when scrolling settles to idle. The last reported value is kept so that repeated
 * checks at the same position stay silent.
 */
package org.lanriza.pdf.scanner.document.scan.utils.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    // By default, nothing happens when the snap position changes
    private var onSnapPositionChangeListener:
        (position: Int) -> Unit = {}
) : RecyclerView.OnScrollListener() {

    // Starts at -1 so that the first real snap position, including 0, counts as a change and is
    // reported.
    private var snapPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Ignore callbacks that carry no actual scroll movement
        if (dx != 0 || dy != 0) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        // The listener is called before the stored value is updated, so it sees each distinct
        // position once per change.
        if (this.snapPosition != snapPosition) {
            onSnapPositionChangeListener.invoke(snapPosition)
            this.snapPosition = snapPosition
        }
    }

}
