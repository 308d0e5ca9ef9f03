/*
 * A read-only list over an enum's constant array whose lookups go by ordinal instead of scanning.
 */
package enums

import java.io.Serializable

class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) :
    AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int get() = entries.size

    override fun contains(element: E): Boolean {
        // Runs in constant time: an element counts as present only if the slot at its ordinal
        // holds it, so ordinal 2 matches only entries[2].
        return entries.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries.get(index)
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * A constant sits only at its ordinal slot, so its first and last index agree.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
