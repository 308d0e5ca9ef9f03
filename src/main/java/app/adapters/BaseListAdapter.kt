/*
 * Shared base for list adapters: it keeps the current items, answers count and stable ids from
 * them, and routes every bind through bindItem, which subclasses override while still creating
 * their own holders.
 */
package app.adapters

import app.ui.holder.BaseViewHolder

abstract class BaseListAdapter<T>(context: android.content.Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    val inflater: android.view.LayoutInflater
    var items: List<T> = emptyList()

    init {
        val service = context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)
            as android.view.LayoutInflater
        inflater = service
        // Stable ids come from getItemId, so two items with equal hashCode share an id and a null
        // item maps to 0.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val handler = items[position]
        return (handler?.hashCode() ?: 0).toLong()
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    open fun bindItem(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    open fun submitList(newList: List<T>) {
        // The list reference is kept as given, and every row is redrawn because no diff is
        // computed.
        items = newList
        notifyDataSetChanged()
    }
}
