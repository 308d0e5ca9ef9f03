/*
 * Holds one row of the split-PDF viewer list; its init sends every tap on the whole row to a
 * DispatchingClickListener built from the SplitSuccessActivity, the code 6 and this holder.
 */
package splitlist

import androidx.recyclerview.widget.RecyclerView
import app.main.DispatchingClickListener
import org.lanriza.pdf.scanner.document.scan.databinding.ItemSplitPdfViewerBinding
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity

class SplitPdfViewerViewHolder(val binding: ItemSplitPdfViewerBinding, itemClickListener: SplitSuccessActivity) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(DispatchingClickListener(itemClickListener, 6, this))
    }
}
