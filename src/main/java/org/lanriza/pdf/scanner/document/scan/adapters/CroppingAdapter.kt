/*
 * Shows one item_cropping row for each Uri in uris. It reads orderedPoints and scaledDimensions at
 * the same index, so those lists need at least as many entries as uris. Each row sizes and centres
 * its polygon view, then sets that page's points once the view can take them.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.graphics.PointF
import android.net.Uri
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.net.toFile
import androidx.recyclerview.widget.RecyclerView
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCroppingBinding
import org.lanriza.pdf.scanner.document.scan.ui.fragments.CroppingFragment

class CroppingAdapter(
    var uris: ArrayList<Uri>,
    val orderedPoints: ArrayList<SparseArray<PointF>>,
    val scaledDimensions: ArrayList<CroppingFragment.Dimensions>,
    val padding: Int
) :
    RecyclerView.Adapter<CroppingAdapter.ViewHolder>() {

    override fun getItemCount(): Int = uris.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val actualWidth = scaledDimensions[position].width
        val actualHeight = scaledDimensions[position].height
        // Padding is added on both sides, so a 300x400 page with padding 20 gives a 340x440 view.
        val layoutParams =
            FrameLayout.LayoutParams(actualWidth + 2 * padding, actualHeight + 2 * padding)
        layoutParams.gravity = Gravity.CENTER
        val binding = holder.binding
        binding.polygonView.layoutParams = layoutParams
        // Posting waits until the new layout params have been applied before the points are set
        // and redrawn.
        binding.polygonView.post(Runnable {
            binding.polygonView.setPoints(orderedPoints[position])
            binding.polygonView.invalidate()
        })
        if (position == 0) {
            // toFile accepts only file-scheme Uris and throws otherwise.
            val bitmap = android.graphics.BitmapFactory.decodeFile(uris[position].toFile().toString())
            binding.imagePreview.setImageBitmap(bitmap)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCroppingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(val binding: ItemCroppingBinding) : RecyclerView.ViewHolder(binding.root)

}
