/*
 * Gives a ViewPager2 two pages, using the activity's fragment manager and lifecycle.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(fragmentActivity: AppCompatActivity) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {
    private val pageCount = 2
    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        // The position is ignored, so both pages get a new empty Fragment.
        return Fragment()
    }
}
