/*
 * Plain holder that keeps the ItemSignBinding so SignAdapter and SignLoaderTask can reach its
 * preview and delete views.
 */
package app.adapters

class SignViewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder {
    val binding: org.lanriza.pdf.scanner.document.scan.databinding.ItemSignBinding

    constructor(binding: org.lanriza.pdf.scanner.document.scan.databinding.ItemSignBinding) : super(binding.root) {
        this.binding = binding
    }
}
