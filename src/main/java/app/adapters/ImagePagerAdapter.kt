/*
 * Feeds ViewPager2 one ImageItemFullFragment per image path, in list order.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.filter.ImageItemFullFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImagePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * This must be assigned before the pager first asks for the item count. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var paths: List<String>

    override fun getItemCount(): Int = paths.size

    override fun createFragment(position: Int): Fragment {
        return ImageItemFullFragment.newInstance(paths[position])
    }
}
