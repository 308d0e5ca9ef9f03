/*
 * Displays a PDF document row. After the common fields are filled through bindItem, a
 * password-protected document shows a centred lock icon, and any other document loads preview.png
 * from its folder through Glide with a cache signature from ScanFiles.
 */
package document.viewholder

import android.widget.ImageView
import app.adapters.DocsItemListener
import app.main.PasswordStore
import app.proto.ScanFiles
import app.resources2.DrawableResources
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import files.JpgFile
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentBinding
import java.io.File

class PdfViewHolder : DocumentViewHolder {
    constructor(itemBinding: ItemDocumentBinding, itemListener: DocsItemListener?) : super(itemBinding, itemListener)

    fun bindPdf(item: JpgFile) {
        super.bindItem(item)
        val itemBinding = this.binding as ItemDocumentBinding?
        if (PasswordStore.hasPassword(item.path)) {
            // CENTER keeps the small lock icon at its own size, whereas previews below are cropped
            // to fill the box.
            itemBinding!!.ivPreview.scaleType = ImageView.ScaleType.CENTER
            // Clearing the Glide request stops a load still pending from this recycled view's
            // earlier row from replacing the lock icon.
            Glide.with(itemBinding.ivPreview).clear(itemBinding.ivPreview)
            itemBinding.ivPreview.setImageResource(DrawableResources.ic_lock)
        } else {
            itemBinding!!.ivPreview.scaleType = ImageView.ScaleType.CENTER_CROP
            // The preview lives inside item.path, so the path is used as a directory; the
            // ObjectKey signature makes Glide load again instead of reusing its cache whenever
            // getFileSignature returns a new value.
            Glide.with(itemBinding.ivPreview)
                .load(File(item.path, "preview.png"))
                .centerCrop()
                .signature(ObjectKey(ScanFiles.getFileSignature(item.file)))
                .into(itemBinding.ivPreview)
        }
    }

    public override fun bind(obj: Any?) {
        // Binding any object that is not a JpgFile throws ClassCastException.
        bindPdf(obj as JpgFile)
    }
}
