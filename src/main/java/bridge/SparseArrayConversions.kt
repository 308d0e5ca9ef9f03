/*
 * Copies an Int-keyed map into a SparseArray, sized to the map's entry count before any entry is
 * put in.
 */
package bridge

import android.util.SparseArray

/** The entries as a SparseArray under the same keys. */
fun <T> Map<Int, T>.toSparseArray(): SparseArray<T> {
    val result = SparseArray<T>(size)
    forEach { (key, value) -> result.put(key, value) }
    return result
}
