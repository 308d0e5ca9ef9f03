/*
 * Serves as the base holder for one ItemDocumentBinding row. The constructor routes the options
 * icon, a row tap and a long press to DocsItemListener through listener objects that read the
 * holder's adapter position at click time, and bindItem fills the name, date and page count shared
 * by the subclasses.
 */
package document.viewholder

import android.text.format.DateFormat
import app.ui.holder.BaseViewHolder
import app.adapters.DocsItemListener
import files.FileEntry
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentBinding

abstract class DocumentViewHolder : BaseViewHolder {
    constructor(itemBinding: ItemDocumentBinding, itemListener: DocsItemListener?): super(itemBinding) {
        // Type 0 opens the options and type 1 the item itself; the same listener instance is
        // reused across rebinds.
        itemBinding.ivOptions.setOnClickListener(ItemClickListener(itemListener, this, 0))
        itemBinding.root.setOnClickListener(ItemClickListener(itemListener, this, 1))
        itemBinding.root.setOnLongClickListener(ItemLongClickListener(itemListener, this))
    }

    fun bindItem(item: FileEntry) {
        val itemBinding = binding as ItemDocumentBinding?
        itemBinding!!.tvFileName.text = item.name
        // The last-modified time of the file is shown with a year-month-day hour:minute pattern.
        itemBinding.tvFileDate.text = DateFormat.format("yyyy-MM-dd HH:mm", item.file.lastModified())
        // The count comes from item.pages, so an entry with no pages shows 0.
        itemBinding.pagesCount.text = item.pages.size.toString()
    }
}
