/*
 * Shows one thumbnail for each Uri in uris, loading each one as a local file built from the Uri's
 * path.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.io.File

import org.lanriza.pdf.scanner.document.scan.databinding.ItemFilterBinding

class FilterAdapter(var uris: ArrayList<Uri>) :
    RecyclerView.Adapter<FilterAdapter.ViewHolder>() {

    /**
     * The count follows the current size of uris, which callers can replace through the public
     * property.
     */
    override fun getItemCount() = uris.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        uris[position].also { uri ->
            holder.binding.also {
                Glide.with(it.imagePreview)
                    .load(File(uri.path!!))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(it.imagePreview)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

}
