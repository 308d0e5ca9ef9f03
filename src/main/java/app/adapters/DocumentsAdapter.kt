/*
 * Shows page image Files followed by footer entries. An entry whose file name is "footer" gets
 * view type 1 and a FooterViewHolder. Every other entry gets type 0 and a DocumentPageViewHolder.
 * Item ids come from each file's signature, hashed into a Long.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.proto.ScanFiles
import app.ui.holder.BaseViewHolder
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentPageBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemFooterDocumentsBinding
import recycler.ItemsAdapter

class DocumentsAdapter(context: Context, val previewInterface: DocImageHost) : ItemsAdapter(){

    init {
        val layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setupAdapter()
    }

    override fun getItemId(position: Int): Long {
        // Every dataSet entry must be a File, or this cast throws. Two files with equal signatures
        // get equal ids.
        val file  = dataSet[position] as File
        return ScanFiles.getFileSignature(file).hashCode().toLong()
    }
    // Determine item view type
    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position] as File
        // The match uses the bare file name only, so any File named "footer" in any directory
        // counts as the footer.
        return if (item.name == "footer") 1 else 0
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ):  BaseViewHolder {
        return if (viewType == 0) {
            val binding = ItemDocumentPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DocumentPageViewHolder(this,binding)
        }
        else {
            val binding = ItemFooterDocumentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(this,binding)
        }
    }

}
