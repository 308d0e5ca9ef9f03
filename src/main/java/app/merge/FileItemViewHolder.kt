/*
 * Holds a MergeItemFileBinding so a RecyclerView row can reach its views.
 */
package app.merge

import androidx.recyclerview.widget.RecyclerView
import org.lanriza.pdf.scanner.document.scan.databinding.MergeItemFileBinding

class FileItemViewHolder(val binding: MergeItemFileBinding) : RecyclerView.ViewHolder(binding.root)
