/*
 * Shows image path strings in ImageItemBinding rows using ImageViewHolder, the same holder class
 * CameraModeAdapter uses. The selection listener and FolderViewModel are kept as public
 * properties.
 */
package app.adapters

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.viewmodel.FolderViewModel
import org.lanriza.pdf.scanner.document.scan.databinding.ImageItemBinding

class ImageAdapter constructor(
    context: AppCompatActivity,
    val itemClickListener: ImageSelectionListener,
    val selectionManager: FolderViewModel
) :  BaseListAdapter<String>(context) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding  = ImageItemBinding.inflate(inflater,parent,false)
        return ImageViewHolder(this,binding)
    }
}
