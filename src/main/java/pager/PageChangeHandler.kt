/*
 * On every page selection, hands the cropping fragment's binding a new ProgressObserver step with
 * argument 3; the selected position is not passed on.
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import app.filter.CroppingFragment
import app.filter.ProgressObserver

/**
 * Kind 4 follows the cropping pager: on each page change the counter and the arrows are refreshed.
 */
class PageChangeHandler(private val kind: Int, private val owner: CroppingFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        owner.useVB(ProgressObserver(owner, 3))
    }
}
