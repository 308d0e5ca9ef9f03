/*
 * Inflates ItemFolderBinding rows and wraps each one in a FolderViewHolder. The
 * FolderSelectionDialog passed in stays reachable as itemClickListener.
 */
package app.adapters

import android.content.Context
import android.view.ViewGroup
import app.dialog.FolderSelectionDialog
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFolderBinding

class FolderAdapter(context: Context, val itemClickListener: FolderSelectionDialog) : BaseListAdapter<Folder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = ItemFolderBinding.inflate(inflater,parent,false)
        return FolderViewHolder(this, binding)
    }
}
