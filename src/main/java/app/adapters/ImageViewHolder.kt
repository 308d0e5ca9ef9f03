/*
 * Holder shared by two adapters. CameraModeAdapter rows (viewType 0) bind a DocumentType as a
 * radio button, and ImageAdapter rows (viewType 1) bind an image path with its selection state.
 * owner is kept so bind can reach that adapter's click dispatch or selection manager. It must be
 * the adapter type that matches viewType.
 */
package app.adapters

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.holder.BaseViewHolder
import com.bumptech.glide.Glide
import app.ui.files.FileClickHandler
import app.main.DispatchingClickListener
import org.lanriza.pdf.scanner.document.scan.databinding.ImageItemBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCameraModeBinding
import app.resources2.ColorRes
import app.resources2.DrawableResources

class ImageViewHolder : BaseViewHolder {
    val viewType: Int
    val owner: BaseListAdapter<*>

    constructor(
        adapter: CameraModeAdapter,
        binding: ItemCameraModeBinding
    ) : super(binding) {
        this.viewType = 0
        this.owner = adapter
    }

    constructor(
        adapter: ImageAdapter,
        binding: ImageItemBinding
    ) : super(binding) {
        this.viewType = 1
        this.owner = adapter

        binding.imagePosition.setOnClickListener(com.google.android.material.datepicker.p_2(14, this))
        binding.image.setOnClickListener(FileClickHandler(this, adapter, binding, 2))
    }

    /**
     * Selection state is read only at bind time, from the owning ImageAdapter's selectionManager.
     */
    fun bindImage(item: String) {
        val adapter = owner as ImageAdapter
        val selected = adapter.selectionManager.isSelected(item)
        val binding = this.binding as ImageItemBinding

        // The badge shows the 1-based order of selection: an item third in selectedItems shows
        // "3", and unselected items show an empty badge.
        binding.imagePositionNum.text = if (selected) {
            (adapter.selectionManager.selectedItems.indexOf(item) + 1).toString()
        } else {
            ""
        }

        binding.imagePositionNum.setBackgroundResource(
            if (selected) DrawableResources.round_background_active
            else DrawableResources.round_background_normal
        )

        if (selected) {
            // Converts a 4 dp border to pixels, so a density of 2.0 gives an 8 px stroke;
            // unselected rows reset it to 0 so recycled views lose the border.
            binding.imgBox.strokeWidth =
                (4 * itemView.context.resources.displayMetrics.density).toInt()
        } else {
            binding.imgBox.strokeWidth = 0
        }

        Glide.with(binding.image)
            .asDrawable()
            .load(item)
            .into(binding.image)
    }

    override fun bind(item: Any?) {
        when (viewType) {
            0 -> {
                val documentType = item as DocumentType
                val radioButton = (binding as ItemCameraModeBinding).root
                // The click listener is rebuilt on every bind so that it carries the DocumentType
                // now shown in this row.
                radioButton.setOnClickListener(
                    DispatchingClickListener(owner as CameraModeAdapter, 8, documentType)
                )
                radioButton.text = documentType.title
                radioButton.isChecked = documentType.selected
                // INVISIBLE rather than GONE keeps the row's space, so hidden modes do not shift
                // the others.
                radioButton.visibility =
                    if (documentType.visible) View.VISIBLE else View.INVISIBLE

                if (documentType.selected) {
                    radioButton.setTextColor(
                        ContextCompat.getColor(
                            radioButton.context,
                            ColorRes.colorAccent
                        )
                    )
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        DrawableResources.btn_radio_on,
                        0,
                        0
                    )
                } else {
                    radioButton.setTextColor(
                        ContextCompat.getColor(
                            radioButton.context,
                            ColorRes.white_8
                        )
                    )
                    // Clears the radio drawable set in the selected branch, so a recycled button
                    // that was selected does not keep it.
                    radioButton.setCompoundDrawables(null, null, null, null)
                }
            }
            else -> bindImage(item as String)
        }
    }
}
