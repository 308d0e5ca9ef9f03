/*
 * Holds an ItemPreviewBinding so MultiModeAdapter's preview mode can put a decoded bitmap into its
 * imagePreview.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import org.lanriza.pdf.scanner.document.scan.databinding.ItemPreviewBinding

class PreviewViewHolder(
    val binding: ItemPreviewBinding
) : RecyclerView.ViewHolder(binding.root)
