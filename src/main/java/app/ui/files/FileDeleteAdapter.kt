/*
 * Lists files as merge rows that show each file's name and last-modified time, with a delete
 * button on every row. submit swaps the whole list. Each bind wires the row's delete button to a
 * DispatchingClickListener that is given this adapter, code 1 and the row's file.
 */
package app.ui.files

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.DispatchingClickListener
import app.merge.MergeItemViewHolder
import org.lanriza.pdf.scanner.document.scan.databinding.MergeItemBinding
import java.io.File

class FileDeleteAdapter(
    val deleteListener: (File) -> Unit
) : RecyclerView.Adapter<MergeItemViewHolder>() {

    var files: List<File> = emptyList()

    /** Shows list (the merge's picked files, from the selection state) and redraws the rows. */
    fun submit(list: List<File>) {
        files = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: MergeItemViewHolder, position: Int) {
        val file = files[position]
        val b = holder.binding
        b.itemTitle.text = file.name
        // lastModified is 0 for a missing file, so such a row shows the epoch in local time.
        b.itemDate.text = DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified())

        b.delete.setOnClickListener(DispatchingClickListener(this, 1, file))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MergeItemViewHolder {
        val binding = MergeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MergeItemViewHolder(binding)
    }
}
