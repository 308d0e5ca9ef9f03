/*
 * Lists saved signature files; each bind posts a SignLoaderTask to the preview view, which decodes
 * the file and wires the select and delete buttons for that position.
 */
package app.adapters

import java.io.File

class SignAdapter(
    val signAdapterInterface: SignAdapterCallback
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    val signFiles: ArrayList<File> = ArrayList()

    override fun getItemCount(): Int = signFiles.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SignViewHolder
        val path = signFiles[position]
        // A missing file leaves the holder as it was last bound, with no new image or listeners.
        if (!path.exists()) {
            return
        }
        // post runs the task later on the UI thread, so decoding happens after onBindViewHolder
        // returns.
        viewHolder.binding.signPreview.post(
            SignLoaderTask(path, viewHolder, this, position)
        )
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = org.lanriza.pdf.scanner.document.scan.databinding.ItemSignBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SignViewHolder(binding)
    }

    fun updateFiles(list: ArrayList<File>) {
        // Copies into the adapter's own list, so later changes to the argument do not affect the
        // rows.
        signFiles.clear()
        signFiles.addAll(list)
        notifyDataSetChanged()
    }
}
