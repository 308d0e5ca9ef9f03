/*
 * Compares two lists of mixed items for DiffUtil, treating Files as having equal contents only
 * when path and modification time match.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

import androidx.recyclerview.widget.DiffUtil

import java.io.File

class FilesDiffUtilCallback(private val oldList: List<Any>,
                            private val newList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the runtime class is compared here, so any two Files count as the same item.
        return oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // A File rewritten at the same path gets a new lastModified and is rebound; pairs that are
        // not both Files always count as changed.
        return if (old is File && new is File) old.absolutePath == new.absolutePath && old.lastModified() == new.lastModified() else false
    }

}
