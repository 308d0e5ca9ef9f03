package app.adapters

import android.content.Context
import android.view.ViewGroup
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCameraModeBinding

class CameraModeAdapter(
    context: Context,
    val clickListener: CameraModeHost
) : BaseListAdapter<DocumentType>(context) {

    init {
        items = DocumentType.entries.onEach { entry ->
            entry.title()
            entry.icon()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemCameraModeBinding.inflate(inflater,parent,false)
        return ImageViewHolder(this,binding)
    }

    /**
     * Returns the first selected entry, otherwise the first entry; throws NoSuchElementException
     * if items is empty.
     */
    fun getSelectedMode() = items.firstOrNull { it.isSelected }?:items.first()
}
