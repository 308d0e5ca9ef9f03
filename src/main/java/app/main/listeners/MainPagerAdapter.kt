/*
 * Supplies the four pages of the main pager (home, documents, tools, settings), creating a new
 * fragment on each request as FragmentStateAdapter expects.
 */
package app.main.listeners

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.hilt.DocsTabFragment
import app.hilt.MainFragment
import app.hilt.SettingsFragment
import app.hilt.ToolsFragment
import app.proto.mainRootPath
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

class MainPagerAdapter(
    private val activity: MainActivity,
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    /**
     * Must stay in step with createFragment, where every position of 3 or more yields
     * SettingsFragment.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MainFragment()
            1 -> {
                // The root is read when the page is created, so the documents tab gets the path
                // current at that moment.
                val root = activity.mainRootPath
                val fragment = DocsTabFragment()
                fragment.arguments = bundleOf("root" to root)
                fragment
            }
            2 -> ToolsFragment()
            else -> SettingsFragment()
        }
    }
}
