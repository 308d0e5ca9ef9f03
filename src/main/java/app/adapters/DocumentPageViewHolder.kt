/*
 * Binds one page image File to a row. It shows a 1-based page number, loads the image with Glide
 * and attaches the delete and preview click handlers.
 */
package app.adapters

import android.annotation.SuppressLint
import app.proto.ScanFiles
import app.ui.holder.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentPageBinding

class DocumentPageViewHolder (
    val adapter: DocumentsAdapter,
    binding:ItemDocumentPageBinding
) : BaseViewHolder(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(item: Any?) {
        item as File
        val binding = binding as ItemDocumentPageBinding
        // For example, adapter position 0 is shown as page "1".
        val position = bindingAdapterPosition + 1 // 1-based
        binding.pageNumber.text = "$position"
        Glide
            .with(binding.imagePreview)
            .load(item)
            .centerCrop()
            .signature(ObjectKey(ScanFiles.getFileSignature(item)))
            .into(binding.imagePreview)

        // Fresh listeners are attached on every bind: type 0 handles delete, and type 1 opens the
        // preview.
        binding.delete.setOnClickListener(DocumentItemClickListener(adapter,this,0))
        binding.imagePreview.setOnClickListener(DocumentItemClickListener(adapter,this,1))


    }

}
