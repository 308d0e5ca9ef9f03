// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package sequences

class MappedSequence(val source: Sequence<*>, val transform: (Any?) -> Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = source.map(transform).iterator()
}

class AbstractSingleList(val sequence: Sequence<*>) : Iterator<Any?> by sequence.iterator()

object DailyKeyHelper {
    @JvmStatic
    fun map(source: Sequence<*>, transform: (Any?) -> Any?): MappedSequence = MappedSequence(source, transform)
}
