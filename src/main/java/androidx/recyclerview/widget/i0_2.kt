/*
 * Sets the target position once at construction; stop runs after the scroller's own onStop
 * cleanup.
 */
package androidx.recyclerview.widget

import android.content.Context

/**
 * Smooth-scrolls to the item at position and runs stop once the scroll has ended.
 */
class i0_2(context: Context, position: Int, private val stop: () -> Unit) : LinearSmoothScroller(context) {
    init {
        targetPosition = position
    }

    override fun onStop() {
        super.onStop()
        stop()
    }
}
