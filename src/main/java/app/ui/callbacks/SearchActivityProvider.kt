/*
 * Returns, chosen by type, the activity's searchResults (0), searchQuery (1) or currentFilter (any
 * other), read at each call rather than captured.
 */
package app.ui.callbacks

import org.lanriza.pdf.scanner.document.scan.ui.activities.SearchActivity

class SearchActivityProvider(
    val activity: SearchActivity,
    val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.searchResults
            1 -> activity.searchQuery
            else -> activity.currentFilter
        }
    }
}
