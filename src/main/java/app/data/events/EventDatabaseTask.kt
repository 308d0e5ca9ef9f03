/*
 * Maps each bottom-navigation item id to a fixed pager index (0 to 3) and switches the pager when
 * an item is picked.
 */
package app.data.events

import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import app.resources2.ViewIds
import com.google.android.material.navigation.NavigationBarView
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

/**
 * The main screen's bottom menu: each item shows its page (home, files, tools, settings) without
 * animation and rebuilds the toolbar menu, whose items depend on the page.
 */
class EventDatabaseTask(
    private val viewPager: ViewPager2,
    private val activity: MainActivity,
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // An unknown item id returns false, so the item is not shown as selected and the page
        // stays the same.
        val page = when (item.itemId) {
            ViewIds.home -> 0
            ViewIds.files -> 1
            ViewIds.tools -> 2
            ViewIds.settings -> 3
            else -> return false
        }
        viewPager.setCurrentItem(page, false)
        // The menu is invalidated after the page changes, so its next rebuild sees the new current
        // page.
        activity.invalidateOptionsMenu()
        // Returning true marks the tapped item as selected.
        return true
    }
}
