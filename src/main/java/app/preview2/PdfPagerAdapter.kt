package app.preview2

import androidx.fragment.app.FragmentManager as s0_2
import androidx.fragment.app.Fragment as w_2
import androidx.lifecycle.Lifecycle as z_2
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentBase
import app.filter.FilterPageFragment

class PdfPagerAdapter(fragmentManager: s0_2, lifecycle: z_2) : FragmentBase(fragmentManager, lifecycle) {
    lateinit var paths: List<String>

    override fun getItemCount(): Int {
        return paths.size
    }

    override fun createFragment(position: Int): w_2 {
        val path = paths[position]
        val fragment =
            FilterPageFragment()
        fragment.path = path
        return fragment
    }
}
