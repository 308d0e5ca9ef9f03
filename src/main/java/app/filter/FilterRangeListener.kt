/*
 * Writes slider moves into the filter settings of the page the pager currently shows. The contrast
 * bar sets alpha, and any other bar sets beta.
 */
package app.filter

import app.resources2.ViewIds
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

// The filter step's contrast and brightness bars: a value the user sets goes into the current page's filter
class FilterRangeListener(private val fragment: FilterFragment) : OnRangeChangedListener {
    /**
     * True from the start of a touch until it stops, so other code can tell that a drag is in
     * progress.
     */
    var isTracking = false

    override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        // Changes not made by the user are ignored, so setting the bar from code writes nothing
        // back.
        if (!isFromUser) return
        fragment.useVB {
            // The current page's path is the key into the handlers map; a page that has no handler
            // is skipped.
            val path = fragment.pathListModel.paths[viewPager.currentItem]
            val handler = fragment.viewModel.handlers[path] ?: return@useVB
            val current = handler.value
            // Only the left value is read, so each bar acts as a single-value slider.
            if (view?.id == ViewIds.seek_bar_contrast) current.alpha = leftValue.toDouble() else current.beta = leftValue.toDouble()
            // The same object is written back, so the flow's collectors see the change.
            handler.value = current
        }
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        isTracking = true
    }

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        isTracking = false
    }
}
