/*
 * Forwards a row tap to DocsItemListener, passing the holder's current absoluteAdapterPosition. A
 * null listener makes the tap do nothing.
 */
package document.viewholder

import android.view.View
import app.adapters.DocsItemListener

class ItemClickListener(
    val listener: DocsItemListener?,
    val holder: DocumentViewHolder,
    // 0 -> options
    // any other value -> main
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewType = type
        // The position is read at click time, so it follows moves; RecyclerView reports
        // NO_POSITION (-1) for a detached holder, and that value is passed on unchecked.
        if (viewType == 0) listener?.showFileOptions(holder.absoluteAdapterPosition)
        else listener?.onItemClick(holder.absoluteAdapterPosition)
    }
}
