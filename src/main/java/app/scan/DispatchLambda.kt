/*
 * A flow collector that passes each emitted value to the action, which runs in the collecting
 * coroutine.
 */
package app.scan

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every value a flow emits to [action]. [kind] names the collection it serves (3 pages,
 * 5 progress).
 */
class DispatchLambda(
    private val kind: Int,
    private val action: (Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action(value)
    }
}
