// Compile-time shape of the item a merged comparator case sorts by position; the app never reaches that case.
package items

interface SortableItem {
    val position: Int
}
