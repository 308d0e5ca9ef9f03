/*
 * Feeds a ViewPager2 four fixed feature pages, each pairing a title string with an icon. The pager
 * asks for the count and builds one CarouselFragment per position from the matching item.
 */
package paywall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.resources2.DrawableResources
import app.resources2.StringIds
import androidx.viewpager2.adapter.FragmentStateAdapter

class CarouselAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Public because PaywallFragment reads items.size to size its auto-advance timer task.
     */
    val items = listOf(
        CarouselItem(StringIds.unlimited_scans, DrawableResources.ic_prem_scan_unl),
        CarouselItem(StringIds.hd_quality, DrawableResources.ic_prem_hd),
        CarouselItem(StringIds.no_watermark, DrawableResources.ic_prem_watemark_off),
        CarouselItem(StringIds.ads_free_experience, DrawableResources.ic_prem_ad),
    )

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return CarouselFragment.newInstance(items.get(position))
    }
}
