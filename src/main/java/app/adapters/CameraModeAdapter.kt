package app.adapters

import android.content.Context
import android.view.ViewGroup
import app.callback.CallbackDispatcher
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCameraModeBinding

class CameraModeAdapter(
    context: Context,
    val listener: CameraModeHost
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
    val selectedMode get() = items.firstOrNull { it.isSelected }?:items.first()

    /**
     * Selects the mode at [position] and sets the camera screen up for it (the body is
     * CallbackDispatcher's case 5, this reference's compiled form).
     */
    fun select(position: Int) {
        CallbackDispatcher(1, this, CameraModeAdapter::class.java, "select", "select(I)V", 0, 5).invoke(position)
    }
}
