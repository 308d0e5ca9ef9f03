/*
 * Shows image files as zoomable previews in a RecyclerView. Each file is decoded on an IO
 * coroutine, and the bitmap is handed to the view on the main thread. submitData replaces the
 * whole list and redraws every row. Each holder keeps the job of its latest decode, so a rebind
 * cancels the earlier one first.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.databinding.ItemPreviewBinding

class PreviewAdapter  : RecyclerView.Adapter<PreviewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Decode started by the most recent bind of this holder; cancelling it on rebind stops a
         * recycled row from getting the previous file's bitmap.
         */
        var job: Job? = null
    }

    private val files = arrayListOf<File>()

    /**
     * Returns null rather than throwing when the position is outside the list.
     */
    fun getFile(position: Int) : File? {
        return files.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        // Decode off the main thread, then hand the bitmap to the view on the main thread
        holder.job?.cancel()
        holder.job = CoroutineScope(Dispatchers.IO).launch {
            val bitmap = BitmapFactory.decodeFile(file.toString())
            withContext(Dispatchers.Main) {
                holder.binding.imagePreview.setImage(ImageSource.bitmap(bitmap))
                // Allows zooming up to six times, and is reapplied on every bind along with the
                // new image.
                holder.binding.imagePreview.maxScale = 6f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(list: ArrayList<File>) {
        // Copies the entries, so later changes to the caller's list do not reach the adapter until
        // submitData runs again.
        files.clear()
        files.addAll(list)
        notifyDataSetChanged()
    }
}
