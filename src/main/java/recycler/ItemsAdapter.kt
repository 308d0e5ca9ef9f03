/*
 * Base adapter that keeps its items in dataSet and leaves binding to each holder.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.BaseViewHolder

/**
 * An adapter over a plain list of items (dataSet); each holder binds its item.
 */
abstract class ItemsAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    var dataSet: MutableList<Any> = mutableListOf()

    /** Items keep their ids (getItemId), so rows keep their views across updates. */
    fun setupAdapter() {
        // RecyclerView throws if stable ids change while observers are registered, so this must
        // run before the adapter is attached.
        setHasStableIds(true)
    }

    fun updateImageList(list: List<Any>) {
        // The caller's list is copied, so its later edits do not reach the adapter; every row is
        // then rebound.
        dataSet = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }
}
