/*
 * Binds one split-page row and attaches two SplitPageClickListener instances to the page frame and
 * the check box, both tied to this holder, so each toggles whichever item is bound later.
 */
package splitlist

import androidx.recyclerview.widget.RecyclerView
import org.lanriza.pdf.scanner.document.scan.databinding.ItemSplitPageBinding
import splitmodel.SplitPageItem
import app.splitpdf.PageSelectionFragment as PageSelectionListener

class SplitPageViewHolder(val binding: ItemSplitPageBinding, itemClickListener: PageSelectionListener) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.pageFrame.setOnClickListener(
            SplitPageClickListener(
                itemClickListener,
                this,
                0
            )
        )
        binding.checkBox.setOnClickListener(
            SplitPageClickListener(
                itemClickListener,
                this,
                1
            )
        )
    }

    /**
     * Assigned on bind; a tap before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var splitPageItem: SplitPageItem
}
