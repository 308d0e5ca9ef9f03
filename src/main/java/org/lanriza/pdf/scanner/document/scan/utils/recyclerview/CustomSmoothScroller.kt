/*
 * A smooth scroller that takes its target position at construction and, on both axes, stops with
 * the target's start edge aligned to the list's start.
 */
package org.lanriza.pdf.scanner.document.scan.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomSmoothScroller(context: Context, position: Int) : LinearSmoothScroller(context) {

    init {
        targetPosition = position
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
