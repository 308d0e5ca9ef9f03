/*
 * One holder class serves three folder-related rows, chosen by constructor: a plain image preview
 * (viewType 1), a folder-picker row wired to FolderSelectAdapter with click code 7 (viewType 0),
 * and a folder grid row wired to FolderAdapter with code 9 (viewType 2). bind reads viewType to
 * decide which binding type and item type to cast to. Each constructor must therefore be paired
 * with the matching kind of item.
 */
package app.adapters

import android.view.View
import com.bumptech.glide.Glide
import files.Directory
import app.main.DispatchingClickListener
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFolderBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFolderSelectBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemImageViewBinding
import app.resources2.DrawableResources
import app.resources2.StringIds
import app.proto.ScanFiles
import android.text.TextUtils
import app.ui.holder.BaseViewHolder
import java.io.File

class FolderViewHolder : BaseViewHolder {
    val viewType: Int

    /**
     * Accepts any ViewBinding, yet bind for type 1 casts it to ItemImageViewBinding and the item
     * to File.
     */
    constructor(
        binding: androidx.viewbinding.ViewBinding
    ) : super(binding) {
        this.viewType = 1
    }

    constructor(
        adapter: FolderSelectAdapter,
        binding: ItemFolderSelectBinding
    ) : super(binding) {
        this.viewType = 0
        binding.root.setOnClickListener(
            DispatchingClickListener(this, 7, adapter)
        )
    }

    constructor(
        adapter: FolderAdapter,
        binding: ItemFolderBinding
    ) : super(binding) {
        this.viewType = 2
        binding.root.setOnClickListener(
            DispatchingClickListener(this, 9, adapter)
        )
    }

    override fun bind(item: Any?) {
        when (viewType) {
            0 -> {
                val folderName: String
                val iconRes: Int
                val directory = item as Directory
                // An empty path marks the extra entry that FolderSelectAdapter puts first.
                if (TextUtils.isEmpty(directory.path)) {
                    iconRes = DrawableResources.ic_add_folder_item
                    folderName = itemView.context.resources.getString(
                        StringIds.create_new_folder
                    )
                } else {
                    iconRes = DrawableResources.ic_folder_item
                    val rootPath = ScanFiles.getStorageRootPath(itemView.context)
                    // The storage root gets the fixed label "Main" instead of its own directory
                    // name.
                    folderName = if (rootPath == directory.path) {
                        "Main"
                    } else {
                        directory.name
                    }
                }
                val binding = this.binding as ItemFolderSelectBinding
                binding.folderName.text = folderName
                val folderNameView = binding.folderName
                // Icon goes on the leading side of the text
                folderNameView.setCompoundDrawablesWithIntrinsicBounds(
                    if (folderNameView.layoutDirection == View.LAYOUT_DIRECTION_LTR) iconRes else 0,
                    0,
                    if (folderNameView.layoutDirection == View.LAYOUT_DIRECTION_LTR) 0 else iconRes,
                    0
                )
            }
            1 -> {
                val file = item as File
                val binding = this.binding as ItemImageViewBinding
                Glide.with(binding.root)
                    .asDrawable()
                    .load(file)
                    .into(binding.root)
            }
            else -> {
                // Any viewType other than 0 and 1, here only 2, expects a Folder with a name, a
                // photo count and a cover path.
                val folder = item as Folder
                val binding = this.binding as ItemFolderBinding
                binding.folderName.text = folder.name
                // The count is shown as plain digits, so 12 photos shows "12".
                binding.fileCount.text = folder.photoCount.toString()
                Glide.with(binding.image)
                    .asDrawable()
                    .load(folder.coverPath)
                    .into(binding.image)
            }
        }
    }
}
