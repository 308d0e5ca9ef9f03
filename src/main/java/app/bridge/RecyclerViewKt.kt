package app.bridge

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addScrollStopListener(delay: Int, stop: () -> Unit) {
	
	// Does nothing when no layout manager is attached.
	layoutManager?.G0(androidx.recyclerview.widget.i0_2(context, delay, stop))
}
