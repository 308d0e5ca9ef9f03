/*
 * Backs a ViewPager2 onboarding flow with one page per entry of fragmentsPositions, each page a
 * fresh OnboardingFragment.
 */
package app.adapters

import androidx.core.os.bundleOf
import app.filter.OnboardingFragment

class FragmentPositionAdapter(
    fragmentManager: androidx.fragment.app.FragmentManager,
    lifecycle: androidx.lifecycle.Lifecycle,
    val fragmentsPositions: List<Int>
) : androidx.viewpager2.adapter.FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragmentsPositions.size

    override fun createFragment(position: Int): androidx.fragment.app.Fragment {
        val resId = fragmentsPositions[position]
        val fragment = OnboardingFragment()
        // The argument is the list value, not the page index: with fragmentsPositions = [4, 9],
        // page 1 gets "position" = 9.
        fragment.arguments = bundleOf(
            kotlin.Pair("position", resId)
        )
        return fragment
    }
}
