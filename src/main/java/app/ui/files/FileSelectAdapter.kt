/*
 * Lists files as checkable rows. selection maps each file to its checked state and is shared with
 * FileClickHandler, which toggles it when a row is clicked.
 */
package app.ui.files

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.merge.FileItemViewHolder
import org.lanriza.pdf.scanner.document.scan.databinding.MergeItemFileBinding
import java.io.File

class FileSelectAdapter(
    val selectListener: (file: File, checked: Boolean) -> Unit
) : RecyclerView.Adapter<FileItemViewHolder>() {

    var files: List<File> = emptyList()

    /**
     * Keyed by File, so two File objects with equal paths share one entry.
     */
    val selection = HashMap<File, Boolean>()

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: FileItemViewHolder, position: Int) {
        val file = files[position]
        val b = holder.binding
        b.itemTitle.text = file.name
        b.itemDate.text = DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified())

        // Binding stores false for files not seen yet and restores the stored state for the rest,
        // so a recycled row never keeps another file's check.
        val selected = selection.getOrPut(file) { false }
        b.checkBox.isChecked = selected

        holder.itemView.setOnClickListener(FileClickHandler(this, file, holder, 0))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FileItemViewHolder {
        val binding = MergeItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileItemViewHolder(binding)
    }
}
