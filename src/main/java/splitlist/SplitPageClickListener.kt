/*
 * Sends taps on a split-page row to the page-selection listener, which toggles the holder's
 * current item.
 */
package splitlist

import android.view.View
import app.splitpdf.PageSelectionFragment as PageSelectionListener

class SplitPageClickListener(
    val itemClickListener: PageSelectionListener,
    val viewHolder: SplitPageViewHolder,
    val kind: Int
) : View.OnClickListener {

    // The page frame and the check box both toggle the page's selection.
    override fun onClick(view: View) {
        // Both branches make the same call, so every kind value toggles the page.
        when (kind) {
            0 -> run {
                (itemClickListener).togglePageSelection(viewHolder.splitPageItem)
            }
            else -> run {
                (itemClickListener).togglePageSelection(viewHolder.splitPageItem)
            }
        }
    }
}
