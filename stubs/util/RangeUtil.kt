// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package util

object RangeUtil {
    fun range(start: Int, end: Int): IntRange = start until end
}
