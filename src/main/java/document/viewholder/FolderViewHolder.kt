/*
 * Displays a folder row. The constructor applies the folder styling once per holder, and
 * bindFolder fills the common fields through bindItem and then picks a locked or plain folder
 * picture depending on whether PasswordStore holds a password for the folder's path.
 */
package document.viewholder

import android.graphics.Color
import android.widget.ImageView
import app.adapters.DocsItemListener
import app.main.PasswordStore
import app.resources2.DrawableResources
import files.Directory
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentBinding

class FolderViewHolder : DocumentViewHolder {
    constructor(itemBinding: ItemDocumentBinding, itemListener: DocsItemListener?) : super(itemBinding, itemListener) {
        // Styling here is set once per holder and never reset, so it relies on these holders being
        // used only for folder rows.
        itemBinding.imgItemBox.strokeWidth = 0
        itemBinding.imgItemBox.setCardBackgroundColor(Color.TRANSPARENT)
        itemBinding.ivPreview.alpha = 0.75f
        itemBinding.ivPreview.scaleType = ImageView.ScaleType.FIT_CENTER
        itemBinding.listIcon.setImageResource(DrawableResources.ic_folder_16)
    }

    fun bindFolder(item: Directory) {
        super.bindItem(item)
        val itemBinding = this.binding as ItemDocumentBinding?
        if (PasswordStore.hasPassword(item.path)) {
            itemBinding!!.ivPreview.setImageResource(DrawableResources.ic_doc_folder_locked)
        } else {
            itemBinding!!.ivPreview.setImageResource(DrawableResources.ic_doc_folder)
        }
    }

    public override fun bind(obj: Any?) {
        // Binding any object that is not a Directory throws ClassCastException.
        bindFolder(obj as Directory)
    }
}
