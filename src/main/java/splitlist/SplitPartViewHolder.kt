/*
 * Binds one split-part row and attaches SplitPartClickListener to two buttons, kind 0 on delete
 * and kind 1 on rename, both tied to this holder.
 */
package splitlist

import androidx.recyclerview.widget.RecyclerView
import org.lanriza.pdf.scanner.document.scan.databinding.ItemSplitPdfBinding
import splitmodel.PdfPageItem

class SplitPartViewHolder(val binding: ItemSplitPdfBinding, itemClickListener: SplitPartListener) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.delete.setOnClickListener(
            SplitPartClickListener(
                itemClickListener,
                this,
                0
            )
        )
        binding.rename.setOnClickListener(
            SplitPartClickListener(
                itemClickListener,
                this,
                1
            )
        )
    }

    /**
     * Set on bind; both listeners read it at tap time, so rebinding points them at the new part.
     */
    lateinit var partItem: PdfPageItem
}
