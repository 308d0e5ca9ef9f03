package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holders wrap a view binding, and the item view is always the binding's root.
 */
abstract class BaseViewHolder(
    open val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** 🔹 Single-click event */
    var clickListener: (() -> Unit)? = null

    /** 🔹 Long-click event */
    var longClickListener: (() -> Unit)? = null

    /** 🔹 Checkbox check event */
    var checkListener: (() -> Unit)? = null

    /** 🔹 Selected state */
    var selected: Boolean = false

    /** 🔹 Checkbox checked state */
    var checked: Boolean = false

    /**
     * 设置数据的抽象方法
     * @param item 每个 Item 的数据对象
     */
    abstract fun bind(item: Any?)

}
