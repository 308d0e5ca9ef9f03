/*
 * A footer row that asks the adapter's preview host to open the camera when it is tapped.
 */
package app.adapters

import app.ui.holder.BaseViewHolder
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFooterDocumentsBinding

class FooterViewHolder (
    val adapter: DocumentsAdapter,
    binding: ItemFooterDocumentsBinding
    ) :   BaseViewHolder(binding) {

    override fun bind(item: Any?) {
        // The cast throws if the bound item is not a File, even though the value is not used.
        item as File
        (binding as ItemFooterDocumentsBinding).footerLayout.setOnClickListener { adapter.previewInterface.onCameraClick() }
    }

}
