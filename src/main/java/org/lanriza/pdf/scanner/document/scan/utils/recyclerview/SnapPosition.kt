/*
 * Finds the item a SnapHelper is resting on in a list.
 */
package org.lanriza.pdf.scanner.document.scan.utils.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * The adapter position of the item this helper snaps to now, or NO_POSITION when there is none.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    // No layout manager, or no view to snap to (an empty list, say), gives NO_POSITION instead of
    // throwing.
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
