/*
 * Row holder for the language list that keeps both the item binding and the MultiModeAdapter the
 * row belongs to.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiModeAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.ItemLanguageBinding

class LanguageViewHolder(
    val owner: MultiModeAdapter,
    val binding: ItemLanguageBinding
) : RecyclerView.ViewHolder(binding.root)
