/*
 * Holds a MergeItemBinding so a RecyclerView row can reach its views.
 */
package app.merge

import androidx.recyclerview.widget.RecyclerView
import org.lanriza.pdf.scanner.document.scan.databinding.MergeItemBinding

class MergeItemViewHolder(val binding: MergeItemBinding) : RecyclerView.ViewHolder(binding.root)
