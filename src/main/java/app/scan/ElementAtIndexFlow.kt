/*
 * Passes upstream only each list's item at index; a missing or null item emits nothing.
 */
package app.scan

import kotlinx.coroutines.flow.FlowCollector

class ElementAtIndexFlow(
    private val upstream: FlowCollector<Any?>,
    private val index: Int,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        value.getOrNull(index)?.let { upstream.emit(it) }
    }
}
