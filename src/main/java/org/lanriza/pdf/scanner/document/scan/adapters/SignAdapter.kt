/*
 * Lists signature image files in a RecyclerView and passes taps on an image, or on its delete
 * button, to a SignAdapterInterface by position. submitData replaces the list without notifying,
 * so the caller must trigger a refresh afterwards. Decoding runs on the main thread inside a
 * posted callback.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ItemSignBinding

class SignAdapter(
    private val signAdapterInterface: SignAdapterInterface
) : RecyclerView.Adapter<SignAdapter.ViewHolder>() {

    val files = arrayListOf<File>()

    /**
     * Throws for an out-of-range position, unlike the nullable lookup in the preview adapter.
     */
    fun getFile(position: Int) : File {
        return files[position]
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]

        // A missing file leaves the holder as it was, including any image and listeners from an
        // earlier bind.
        if (file.exists()) {
            holder.binding.signPreview.post {
                val bitmap = BitmapFactory.decodeFile(file.toString())
                holder.binding.signPreview.setImageBitmap(bitmap)
                holder.binding.signPreview.setOnClickListener {
                    // The position is captured at bind time, so after an unrefreshed list change
                    // the callback gets the old index.
                    signAdapterInterface.onItemClicked(position)
                }
                holder.binding.delete.setOnClickListener {
                    signAdapterInterface.onDeleteItem(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        )
    }

    /**
     * No notify call here; rows stay stale until the caller notifies the adapter.
     */
    fun submitData(list: ArrayList<File>) {
        files.clear()
        files.addAll(list)
    }

    inner class ViewHolder(val binding: ItemSignBinding) : RecyclerView.ViewHolder(binding.root)

    interface SignAdapterInterface {
        fun onItemClicked(position: Int)

        fun onDeleteItem(position: Int)
    }
}
