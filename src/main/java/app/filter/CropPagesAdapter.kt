/*
 * Feeds the crop pager one CropPageFragment per item, each built from its position alone. The
 * caller replaces items and notifies the adapter. Ids come from path hashes, so
 * FragmentStateAdapter can match existing page fragments to the new list.
 */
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

    /**
     * Pages are keyed by the photo's path, which an edit keeps (the CropImage is replaced), so a
     * page keeps its id while its photo is edited and a deleted photo's page is not reused.
     */
    override fun getItemId(position: Int): Long = items[position].path.hashCode().toLong()

    /**
     * Checked against the current items, so after a photo is removed, its page fragment is no
     * longer kept.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.path.hashCode().toLong() == itemId }
}
