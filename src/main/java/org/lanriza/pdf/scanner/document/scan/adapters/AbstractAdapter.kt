/*
 * Holds a list of items and shows each one through a holder whose bind receives the item at that
 * position. Subclasses call submit to replace the whole list, which then redraws every row. Row
 * ids come from the items' hash codes.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class AbstractAdapter<VH : AbstractAdapter.RecyclerHolder<*, I>, I>(context: Context) : RecyclerView.Adapter<VH>() {

    protected val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var items: List<I> = emptyList()
        protected set

    init {
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // Equal items give the same id, and a null item gives 0.
        return item(position)?.hashCode()?.toLong() ?: 0
    }

    fun item(position: Int) = items[position]

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(item(position))
    }

    open fun submit(newList: List<I>) {
        items = newList
        // No diff is computed, so every visible row is rebound after a submit.
        notifyDataSetChanged()
    }

    abstract class RecyclerHolder<VB : ViewBinding, I>(protected val binding: VB)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * This holder keeps its binding's views as they are, so bind does nothing.
         */
        class Empty<VB : ViewBinding, I>(vb: VB) : RecyclerHolder<VB, I>(vb) {
            override fun bind(item: I) {
            }
        }

        abstract fun bind(item: I)
    }
}
