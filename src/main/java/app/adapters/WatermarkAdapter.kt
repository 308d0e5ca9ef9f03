/*
 * Shows image Files in ItemImageViewBinding rows wrapped by FolderViewHolder. The single
 * WatermarkDrawable is attached to each row when the row is created, so recycled rows share it.
 */
package app.adapters

import android.content.Context
import android.view.ViewGroup
import java.io.File
import app.watermark.WatermarkDrawable
import org.lanriza.pdf.scanner.document.scan.databinding.ItemImageViewBinding

class WatermarkAdapter(context:Context, val watermark: WatermarkDrawable):BaseListAdapter<File>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = ItemImageViewBinding.inflate(inflater,parent, false)
        binding.root.setWatermark(watermark)

        return FolderViewHolder(binding)


    }
}
