// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package flow

class AtomicStateFlow(private var value: Any?) {
    fun currentValue(): Any? = value
    fun compareAndSwap(expected: Any?, next: Any?): Boolean = throw UnsupportedOperationException()
}

object StateFlows {
    @JvmStatic fun create(initial: Any?): AtomicStateFlow = AtomicStateFlow(initial)
}
