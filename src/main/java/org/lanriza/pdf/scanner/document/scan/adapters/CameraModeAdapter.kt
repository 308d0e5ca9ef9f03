/*
 * Shows the camera capture modes as a single-choice list and reports the chosen mode to a
 * listener. The checked and enabled flags live on the enum constants themselves, so this state is
 * shared by every adapter instance. A tap only passes its position to onModeClick, and the
 * listener must call select to change the mode.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCameraModeBinding
import splitties.resources.color

class CameraModeAdapter(context: Context, private val clickListener: ModeClickListener) : AbstractAdapter<CameraModeAdapter.CameraModeHolder,CameraModeAdapter.CameraMode>(context) {
    /**
     * Enum constants are singletons, so flags left by an earlier adapter would carry over without
     * this reset.
     */
    init {
        val modeList = CameraMode.values().toList()
        modeList.forEach {
            it.isChecked = false
            it.isEnabled = true
        }
        items = modeList
        // Calls onModeSelect with Document while the constructor is still running.
        select(0)
    }

    /**
     * Falls back to the first mode if none is checked.
     */
    fun checkedMode() = items.firstOrNull { it.isChecked } ?: items.first()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraModeHolder = CameraModeHolder(ItemCameraModeBinding.inflate(layoutInflater,parent,false))

    fun select(position: Int) {
        if(position in 0 until itemCount) {
            val mode = item(position)
            // Selecting the mode that is already checked does nothing, so onModeSelect does not
            // fire twice for the same mode.
            if(!mode.isChecked) {
                items.forEach { it.isChecked = false }
                mode.isChecked = true
                clickListener.onModeSelect(mode)
                notifyDataSetChanged()
            }
        }
    }

    inner class CameraModeHolder(binding: ItemCameraModeBinding):RecyclerHolder<ItemCameraModeBinding,CameraMode>(binding) {
        init {
            binding.root.setOnClickListener {
                clickListener.onModeClick(absoluteAdapterPosition)
            }
        }

        override fun bind(item: CameraMode) {
            binding.root.apply {
                setText(item.nameRes)
                isChecked = item.isChecked
                // GONE removes a disabled mode from the layout entirely instead of leaving a blank
                // gap.
                visibility = if(item.isEnabled) View.VISIBLE else View.GONE
                if(item.isChecked) {
                    setTextColor(context.color(R.color.colorAccent))
                    setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.btn_radio_on,0,0)
                } else {
                    setTextColor(context.color(R.color.white_8))
                    setCompoundDrawables(null,null,null,null)
                }
            }
        }
    }

    enum class CameraMode(val nameRes: Int, var isChecked: Boolean = false, var isEnabled: Boolean = true) {
        Document(R.string.lbl_document), CardID(R.string.lbl_id), Passport(R.string.lbl_passport)
    }

    interface ModeClickListener {
        fun onModeSelect(mode: CameraMode)
        fun onModeClick(position: Int)
    }
}
