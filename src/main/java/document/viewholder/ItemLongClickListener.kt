/*
 * Opens the file options for a long-pressed row and returns true, which consumes the press so no
 * click follows.
 */
package document.viewholder

import android.view.View
import app.adapters.DocsItemListener

class ItemLongClickListener(
    val listener: DocsItemListener?,
    val holder: DocumentViewHolder,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        listener?.showFileOptions(holder.absoluteAdapterPosition)
        return true
    }
}
