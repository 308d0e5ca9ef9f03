package app.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import crop.CropImage
import screens.CropPageFragment

/**
 * One cropping page per photo; each page reads its photo from the shared CropViewModel by
 * position.
 */
class CropPagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var items: List<CropImage> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = CropPageFragment.newInstance(position)

    /** Pages are keyed by photo, so a deleted photo's page is not reused for the next one. */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }
}
