/*
 * Lists the scan modes from the DocMode enum as checkable text rows and tracks which one is
 * selected. Enum constants are single shared objects, so their isChecked and isEnabled flags are
 * global state: init resets them, and select and enable change them for every user of DocMode. A
 * row tap only reports the row's index through onModeClick. Calling select(position) then marks
 * the mode, fires onModeSelect and redraws all rows.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes

import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCameraModeBinding

import splitties.resources.color

class DocModeAdapter(context: Context, private val clickListener: ModeClickListener) :
    AbstractAdapter<DocModeAdapter.CameraModeHolder, DocModeAdapter.DocMode>(context) {

    /**
     * Resets every mode to unchecked and enabled, because the flags stay on the enum constants
     * from any earlier use.
     */
    init {
        submit(
            DocMode.values().toList()
                .map { it.apply { isChecked = false; isEnabled = true } })
    }

    fun checkedMode(): DocMode {
        // When no mode is checked, this falls back to the first item instead of returning null.
        return items.firstOrNull { it.isChecked } ?: items.first()
    }

    interface ModeClickListener {

        fun onModeClick(position: Int)

        fun onModeSelect(mode: DocMode)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CameraModeHolder {
        return CameraModeHolder(ItemCameraModeBinding.inflate(layoutInflater, parent, false))
    }

    enum class DocMode(
        @StringRes val nameRes: Int,
        var isChecked: Boolean = false,
        var isEnabled: Boolean = true
    ) {

        Document(R.string.lbl_document),

        OCR(R.string.lbl_ocr),

        CardID(R.string.lbl_id),

        Passport(R.string.lbl_passport),

        QRCode(R.string.lbl_qr_code);

        /**
         * With the default true, every other mode is hidden; passing false leaves their isEnabled
         * unchanged.
         */
        fun enable(disableOther: Boolean = true) {
            if (disableOther)
                DocMode.values().forEach { it.isEnabled = false }
            isEnabled = true
        }

        fun select() {
            // Clearing every constant first keeps at most one mode checked at a time.
            DocMode.values().forEach { it.isChecked = false }
            isChecked = true
        }

    }

    fun select(position: Int) {
        if (position < 0 || position >= itemCount) return
        item(position).also {
            // Tapping the mode that is already checked does nothing and does not notify the
            // listener.
            if (it.isChecked) return@select
            it.select()
            clickListener.onModeSelect(it)
            // A full refresh is needed because both the newly checked row and the previously
            // checked row change.
            notifyDataSetChanged()
        }

    }

    inner class CameraModeHolder(binding: ItemCameraModeBinding) :
        RecyclerHolder<ItemCameraModeBinding, DocMode>(binding) {

        override fun bind(item: DocMode) {
            binding.root.also {
                it.setOnClickListener {
                    // The mode's position is looked up with indexOf when the click happens, not
                    // captured at bind time.
                    clickListener.onModeClick(items.indexOf(item))
                }
                (it as TextView).apply {
                    setText(item.nameRes)
                }
                it.isChecked = item.isChecked
                // Modes switched off through enable are removed from the layout instead of leaving
                // blank space.
                it.visibility = if (item.isEnabled) View.VISIBLE else View.GONE
                if (item.isChecked) {
                    it.setTextColor(it.context.color(R.color.colorAccent))
                    // The radio drawable goes in the second slot, so it is drawn above the text.
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.btn_radio_on,
                        0,
                        0
                    )
                } else {
                    it.setTextColor(it.context.color(R.color.white_8))
                    it.setCompoundDrawables(null, null, null, null)
                }

            }
        }

    }

}
