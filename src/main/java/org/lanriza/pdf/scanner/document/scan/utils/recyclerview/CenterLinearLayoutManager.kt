/*
 * A LinearLayoutManager that, whenever it measures the first or last adapter item, sets the host
 * RecyclerView's padding on that side to half the space left beside the item, so edge items can
 * rest centered. The RecyclerView reference it writes padding to is captured on attach, so
 * attaching must come before any measuring. Horizontal scrolling is refused unless
 * horizontalScrollEnabled is turned on.
 */
package org.lanriza.pdf.scanner.document.scan.utils.recyclerview

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The argument is passed as the orientation, so it takes HORIZONTAL or VERTICAL; no Context is
 * given and layout starts unreversed.
 */
class CenterLinearLayoutManager(horizontal: Int) : LinearLayoutManager(null, horizontal, false) {

    /**
     * Set only in onAttachedToWindow; measureChildWithMargins runs setPaddingRelative on it, so
     * measuring before attaching throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * While false, scrollHorizontallyBy consumes nothing, so drags and programmatic horizontal
     * scrolls leave the list where it is; vertical scrolling is not affected.
     */
    var horizontalScrollEnabled = false

    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
    }

    // Pads the list so that the first and last items can be scrolled to the center.
    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val childAdapterPosition = (child.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Only the two edge items touch padding; with a single item both checks pass and it gets
        // equal padding on both sides.
        if (childAdapterPosition == 0 || childAdapterPosition == itemCount - 1) {
            if (orientation == HORIZONTAL) {
                // For example, width 1080 and a 400-wide child give 340, which places that child
                // centered; a child wider than the manager is clamped to 0.
                val padding = maxOf((width - child.measuredWidth) / 2, 0)
                if (!reverseLayout) {
                    if (childAdapterPosition == 0) {
                        recyclerView.setPaddingRelative(padding, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                    if (childAdapterPosition == itemCount - 1) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
                    }
                } else {
                    // Reversed, position 0 is laid out at the end, so its padding goes on the end
                    // side and the last item's goes on the start.
                    if (childAdapterPosition == 0) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
                    }
                    if (childAdapterPosition == itemCount - 1) {
                        recyclerView.setPaddingRelative(padding, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                }
            } else if (orientation == VERTICAL) {
                // Same rule on the vertical axis: height 2000 and a 600-tall child give 700 of top
                // or bottom padding.
                val padding = maxOf((height - child.measuredHeight) / 2, 0)
                if (!reverseLayout) {
                    if (childAdapterPosition == 0) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, padding, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                    if (childAdapterPosition == itemCount - 1) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, padding)
                    }
                } else {
                    if (childAdapterPosition == 0) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, padding)
                    }
                    if (childAdapterPosition == itemCount - 1) {
                        recyclerView.setPaddingRelative(recyclerView.paddingStart, padding, recyclerView.paddingEnd, recyclerView.paddingBottom)
                    }
                }
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (horizontalScrollEnabled) {
            return super.scrollHorizontallyBy(dx, recycler, state)
        }
        // Returning 0 reports that no pixels were consumed.
        return 0
    }

}
