/*
 * Shows a list of folders, each row with its name, photo count and a cover image loaded through
 * Glide, and reports taps to the caller. Rows are inflated in onCreateViewHolder and filled by
 * bind, and the holder's click handler looks the folder up by its current adapter position before
 * passing both folder and position to the FolderClickListener.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFolderBinding

class FolderSelectionAdapter(context: Context, private val itemClickListener: FolderClickListener) :
    AbstractAdapter<FolderSelectionAdapter.FolderHolder, Folder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder {
        val binding = ItemFolderBinding.inflate(layoutInflater, parent, false)
        return FolderHolder(binding)
    }

    inner class FolderHolder(binding: ItemFolderBinding) :
        AbstractAdapter.RecyclerHolder<ItemFolderBinding, Folder>(binding) {
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // A row that is being removed or not yet laid out reports -1, so this range check
                // keeps item() from being called with a stale position.
                if (position >= 0 && position < itemCount) {
                    val folder = item(position)
                    itemClickListener.folderClick(folder, position)
                }
            }
        }

        override fun bind(item: Folder) {
            binding.folderName.text = item.folderName
            binding.fileCount.text = item.photoCount.toString()
            Glide.with(binding.image).load(item.coverPath).into(binding.image)

        }
    }

    interface FolderClickListener {
        fun folderClick(folder: Folder, position: Int)
    }
}
