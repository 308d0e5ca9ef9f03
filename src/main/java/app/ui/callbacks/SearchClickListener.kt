/*
 * Handles two clicks on SearchActivity: mode 0 navigates back, and any other mode clears the
 * search field by setting empty text.
 */
package app.ui.callbacks

import android.view.View
import android.view.View.OnClickListener
import org.lanriza.pdf.scanner.document.scan.ui.activities.SearchActivity

class SearchClickListener(
    val host: SearchActivity,
    val mode: Int,
) : OnClickListener {
    override fun onClick(v: View) {
        val str = ""
        when (mode) {
            0 -> {
                host.onBackPressed()
            }
            else -> {
                host.searchEditText.setText(str)
            }
        }
    }
}
