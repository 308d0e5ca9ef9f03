/*
 * Adapter for choosing a target folder: every list it shows starts with an extra Directory("") row
 * that FolderViewHolder draws as the "create new folder" item, followed by the submitted entries.
 */
package app.adapters

import app.dialog.FolderSelectDialogFragment
import files.Directory
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFolderSelectBinding

class FolderSelectAdapter(
    context: android.content.Context,
    val itemClickListener: FolderSelectDialogFragment
) : BaseListAdapter<Any?>(context) {

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = ItemFolderSelectBinding.inflate(inflater, parent, false)
        return FolderViewHolder(this, binding)
    }

    override fun submitList(newList: List<Any?>) {
        // Copying leaves the caller's list unchanged, and the submitted entry at index 0 ends up
        // at adapter position 1.
        var next = newList.toMutableList()
        // The first entry is the "create new folder" item
        next.add(0, Directory(""))
        super.submitList(next)
    }
}
