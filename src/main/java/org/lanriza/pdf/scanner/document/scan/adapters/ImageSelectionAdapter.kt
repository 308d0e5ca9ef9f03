/*
 * Lets the user pick image paths and numbers each picked image by the order it was picked in. A
 * tap toggles the path in selectedMap and appends it to or removes it from selectedList, then
 * every row is rebound so the numbers stay in step. Callers read the picks through selectedImages
 * and their count through getMaxNumber.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ImageItemBinding

class ImageSelectionAdapter(
    context: Context,
    private val itemClickListener: ImageClickListener
) : AbstractAdapter<ImageSelectionAdapter.ImageHolder, String>(context) {
    /**
     * Keyed by path; a deselected path stays here with the value false rather than being removed.
     */
    private val selectedMap = HashMap<String, Boolean>()
    /**
     * Holds the pick order, which the badge numbers are taken from.
     */
    private val selectedList: MutableList<String> = ArrayList()

    fun getMaxNumber(): Int {
        return selectedList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val binding = ImageItemBinding.inflate(layoutInflater, parent, false)
        return ImageHolder(binding)
    }

    /**
     * Returns the adapter's own list, so the caller also sees later toggles.
     */
    fun selectedImages(): List<String> {
        return selectedList
    }

    inner class ImageHolder(binding: ImageItemBinding) :
        AbstractAdapter.RecyclerHolder<ImageItemBinding, String>(binding) {
        init {
            binding.image.setOnClickListener { switchSelection() }
        }

        /**
         * A selected image shows its one-based place in the pick order; an unselected one shows an
         * empty label.
         */
        private fun getPositionStr(isSelected: Boolean, item: String): String {
            return if (isSelected) {
                (selectedList.indexOf(item) + 1).toString()
            } else {
                ""
            }
        }


        private fun switchSelection() {
            val position = absoluteAdapterPosition
            if (position < 0 || position >= itemCount) {
                return
            }
            val model = item(position)
            val currentSelection = selectedMap[model] ?: false
            selectedMap[model] = !currentSelection
            if (!currentSelection) {
                selectedList.add(model)
            } else {
                selectedList.remove(model)
            }
            bind(model)
            itemClickListener.imageClick(model)
            // Removing a pick shifts the numbers of all later picks, so every row is redrawn: with
            // A, B and C shown as 1, 2 and 3, deselecting A turns B into 1 and C into 2.
            notifyDataSetChanged()
        }

        override fun bind(item: String) {
            val isSelected = selectedMap[item] ?: false
            binding.imagePositionNum.text = getPositionStr(isSelected, item)
            val background =
                if (isSelected) R.drawable.round_background_active else R.drawable.round_background_normal
            binding.imagePositionNum.setBackgroundResource(background)
            if (isSelected) {

                // A 4dp border converted to pixels, for example 8 pixels on a screen with density
                // 2.0.
                binding.imgBox.strokeWidth = (4 * itemView.context.resources.displayMetrics.density).toInt()

            } else {
                binding.imgBox.strokeWidth = 0
            }
            Glide.with(binding.image).load(item).into(binding.image)

        }
    }

    interface ImageClickListener {
        fun imageClick(path: String)
    }
}
