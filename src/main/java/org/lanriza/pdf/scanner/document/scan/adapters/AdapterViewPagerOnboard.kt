/*
 * Feeds a ViewPager2 with a fixed count of three pages. Each page is an OnboardFragment created
 * for its position (0, 1 or 2), and FragmentStateAdapter keeps their state tied to the given
 * lifecycle.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.lanriza.pdf.scanner.document.scan.ui.fragments.OnboardFragment

class AdapterViewPagerOnboard(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(pagePosition: Int): Fragment = OnboardFragment.create(pagePosition)

}
