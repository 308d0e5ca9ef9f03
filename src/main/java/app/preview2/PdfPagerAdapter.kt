package app.preview2

import androidx.fragment.app.s0_2
import androidx.fragment.app.w_2
import androidx.lifecycle.z_2
import d4.FragmentBase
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
