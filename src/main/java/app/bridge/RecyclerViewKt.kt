/*
 * Passes delay and stop to a smooth scroll start; nothing happens when the list has no layout
 * manager.
 */
package app.bridge

import androidx.recyclerview.widget.RecyclerView

fun addScrollStopListener(recyclerView: RecyclerView, delay: Int, stop: () -> Unit) {
	
	recyclerView.layoutManager?.startSmoothScroll(androidx.recyclerview.widget.i0_2(recyclerView.context, delay, stop))
}
