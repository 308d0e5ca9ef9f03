/*
 * Supplies a ViewPager2 with one FilterPageFragment per file path, giving each fragment its path.
 * paths must be assigned before the pager asks for a count, because reading the lateinit property
 * earlier throws.
 */
package app.preview2

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.filter.FilterPageFragment

class PdfPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    lateinit var paths: List<String>

    override fun getItemCount(): Int {
        return paths.size
    }

    override fun createFragment(position: Int): Fragment {
        val path = paths[position]
        val fragment =
            FilterPageFragment()
        fragment.path = path
        return fragment
    }
}
