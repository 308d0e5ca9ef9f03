/*
 * Merges one SparseArray into another; where both hold a key, the source's value wins.
 */
package app.scan.util

import android.util.SparseArray

object SparseArrays {
    /** Puts every entry of [source] into [target]. */
    fun <T> copyInto(target: SparseArray<T>, source: SparseArray<T>) {
        for (i in 0 until source.size()) {
            target.put(source.keyAt(i), source.valueAt(i))
        }
    }
}
