/*
 * Handles page selection for two screens, chosen by the constructor. On the filter screen it
 * refreshes the arrows, restarts the preview load and re-subscribes to the filter for the new
 * page's path. On the full-screen selection screen it updates the page counter and the checkbox.
 * The job field holds the subscription Job in the first mode and the binding in the second.
 */
package app.filter

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import app.filter.CheckBoxImageBinder as ImageSelectedEvent
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionFullBinding

class ImagePageChangeListener : ViewPager2.OnPageChangeCallback {
    private val id: Int
    private var job: Any?
    private val owner: Any

    override fun onPageSelected(position: Int) {
        when(id) {
            0->{
                with(owner as FilterFragment) {
                    // Arrows update first; then the fragment's running preview job is cancelled
                    // before FilterLambda id 2 launches its replacement, so a stale load is
                    // stopped first.
                    useVB(FilterLambda(this, 3))
                    this.job?.cancel(null)
                    useVB(FilterLambda(this, 2))
                    (this@ImagePageChangeListener.job as Job?)?.cancel(null)
                    val path = pathListModel.paths[position]
                    this@ImagePageChangeListener.job = viewModel.observeFilter(
                        path,
                        this,
                        FilterLambda(this, 4)
                    )
                }
            }
            else->{
                with(job as FragmentImageSelectionFullBinding) {
                    with(owner as ImageSelectionFullFragment) {
                        // position is zero-based; the page number counts from 1, so the first page reads "1 / n".
                        pageNum.setText(("${position + 1} / ${settings.paths.size}"))
                            // The checkbox reflects selectionState for the path at the pager's
                            // current item.
                            val selected = selectionState.isSelected(settings.paths[viewPager.currentItem])
                        useVB(ImageSelectedEvent(selected))
                    }
                }
            }
        }
    }

    constructor(owner:FilterFragment): super() {
        id = 0
        job = null
        this.owner = owner
    }

    constructor(binding: FragmentImageSelectionFullBinding, owner: ImageSelectionFullFragment) : super() {
        id = 1
        job = binding
        this.owner = owner
    }

}
