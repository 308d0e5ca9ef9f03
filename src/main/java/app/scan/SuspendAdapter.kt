package app.scan

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector adapter used by [CollectorTask].
 *
 * Wraps a function so it can be used as a [FlowCollector]: kind 0 passes
 * each value on as a [Boolean], any other kind as a [List].
 */
internal class SuspendAdapter(
    private val kind: Int,
    private val block: Function1<*, Unit>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val action = block as (Any?) -> Unit
        when (kind) {
            // Throws ClassCastException for any non-Boolean value, null included.
            0 -> action.invoke(value as Boolean)
            else -> action.invoke(value as List<*>)
        }
    }

    // Adapters are equal when they wrap the same function for the same kind of value
    override fun equals(other: Any?): Boolean {
        // Uses the same fields as hashCode, so equal adapters always hash alike.
        return other is SuspendAdapter &&
            this.kind == other.kind &&
            this.block == other.block
    }

    override fun hashCode(): Int {
        return 31 * kind + block.hashCode()
    }
}
