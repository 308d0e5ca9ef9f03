/*
 * Shows scanned page images as numbered thumbnails with delete and open actions, plus a footer row
 * for adding a picture. The row kind is chosen per position from the file name in files, so a File
 * named "footer" in the list acts as the add-picture slot. Clicks go to PreviewAdapterInterface
 * with the adapter position read at the moment of the click. submitData replaces the contents of
 * files in place.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentsBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFooterDocumentsBinding
import org.lanriza.pdf.scanner.document.scan.utils.diffutils.DocumentsDiffUtil

class DocumentsAdapter(
    var files: ArrayList<File>,
    private val previewInterface: PreviewAdapterInterface
) : ListAdapter<File, RecyclerView.ViewHolder>(DocumentsDiffUtil()) {

    companion object {
        const val FOOTER_HOLDER = 1
        const val ITEM_HOLDER = 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the name is compared, so for a list like [a.jpg, b.jpg, footer] position 2 gets the
        // footer layout.
        return if (files[position].name == "footer") FOOTER_HOLDER else ITEM_HOLDER
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ViewHolder -> {
                val item = files[position]
                // Page numbers start at 1 and come from the list position, so the first page shows
                // 1.
                holder.binding.pageNumber.text = (position + 1).toString()
                Glide.with(holder.binding.imagePreview)
                    .load(item)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.binding.imagePreview)
                holder.binding.delete.setOnClickListener {
                    // The position is read at click time so it follows inserts and removals.
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) {
                        previewInterface.deleteItem(current)
                    }
                }
                holder.binding.imagePreview.setOnClickListener {
                    val current = holder.adapterPosition
                    if (current != RecyclerView.NO_POSITION) {
                        previewInterface.onItemClicked(current)
                    }
                }
            }

            is FooterViewHolder -> {
                holder.binding.footerLayout.setOnClickListener {
                    previewInterface.onClickAddPicture()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_HOLDER builds the footer row.
        return if (viewType == ITEM_HOLDER) {
            val binding =
                ItemDocumentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } else {
            val binding =
                ItemFooterDocumentsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            FooterViewHolder(binding)
        }
    }

    inner class ViewHolder(val binding: ItemDocumentsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterViewHolder(val binding: ItemFooterDocumentsBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface PreviewAdapterInterface {
        fun deleteItem(position: Int)
        fun onItemClicked(position: Int)
        fun onClickAddPicture()
    }

    fun submitData(list: ArrayList<File>) {
        // The same list object is emptied and refilled, so a caller holding the list passed to the
        // constructor sees the change. Passing files itself leaves it empty, because clear runs
        // before addAll.
        files.clear()
        files.addAll(list)
    }

}
