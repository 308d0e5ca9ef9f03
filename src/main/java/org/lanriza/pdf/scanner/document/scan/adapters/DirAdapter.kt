/*
 * Shows directories and NativeLoader ad entries in one list. Row and view type come from the
 * mutable dirList rather than the ListAdapter's own list. Directory rows show name, last-modified
 * time, the number of files found by Common.searchFiles and a preview.png loaded by Glide. Ad rows
 * hand their holder to the loader, which fills it. Clicks are reported as adapter positions
 * through DirAdapterInterface, so the listener looks the item up itself.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeLoader
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder
import org.lanriza.pdf.scanner.document.scan.databinding.AdapterDirBinding
import org.lanriza.pdf.scanner.document.scan.databinding.NativeAdsBinding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.diffutils.FileDiffUtil

class DirAdapter(
    private var dirList: MutableList<Any>,
    private val dirInterface: DirAdapterInterface
) : ListAdapter<File, RecyclerView.ViewHolder>(FileDiffUtil()) {

    override fun getItemCount(): Int = dirList.size

    // -1 marks a native ad row, 0 a directory row
    override fun getItemViewType(position: Int): Int {
        // getOrNull turns an out-of-range position into type 0 instead of throwing.
        return if (dirList.getOrNull(position) is NativeLoader) -1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dirList[position]
        when {
            // The item and the holder must match, so any other pairing, such as a plain object in
            // a directory holder, is left unbound.
            item is File && holder is ViewHolder -> holder.bind(item)
            item is NativeLoader && holder is NativeViewHolder -> {
                item.setNativeViewHolder(holder)
            }

            else -> {}
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // -1 is the same value getItemViewType returns for NativeLoader entries.
        return if (viewType == -1) {
            val adview = NativeAdsBinding.inflate(inflater, parent, false)
            NativeViewHolder.create(adview)
        } else {
            val binding = AdapterDirBinding.inflate(inflater, parent, false)
            ViewHolder(binding, dirInterface)
        }
    }

    /**
     * Returns the backing list itself, so changes made through it change the rows directly.
     */
    val list get() = dirList

    fun submitData(list: List<Any>) {
        // The list is replaced in place and no notify call follows, so the caller has to trigger
        // the refresh.
        dirList.clear()
        dirList.addAll(list)
    }

    class ViewHolder(
        private val binding: AdapterDirBinding,
        dirInterface: DirAdapterInterface? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The options button sends the same event as a long press. The position may be
            // RecyclerView.NO_POSITION while the row is leaving the list.
            binding.ivOptions.setOnClickListener { dirInterface?.onItemLongClicked(absoluteAdapterPosition) }
            binding.root.setOnClickListener { dirInterface?.onItemClicked(absoluteAdapterPosition) }
            binding.root.setOnLongClickListener {
                dirInterface?.onItemLongClicked(absoluteAdapterPosition)
                // Returning true consumes the long press, so no click is sent after it.
                true
            }
        }

        fun bind(file: File) {
            binding.tvFileName.text = file.name
            binding.tvFileDate.text =
                DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified())

            val count = Common.searchFiles(file).size.toString()
            binding.pagesCount.text = count

            // preview.png is looked for directly inside the directory.
            val iF = File(file, "preview.png")

            // Both memory and disk caching are skipped, so a preview rewritten at the same path
            // shows on the next bind.
            Glide.with(binding.ivPreview)
                .load(iF)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivPreview)
        }
    }

    interface DirAdapterInterface {
        fun onItemClicked(position: Int)
        fun onItemLongClicked(position: Int)
    }
}
