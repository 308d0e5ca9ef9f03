package app.scan

import app.filter.FilterLambda
import app.viewmodel.StateCollector

/**
 * Collects the filter state registered for [key] into a [StateCollector]
 * built from [request].
 *
 * Does nothing when no state is registered for [key].
 */
internal class CacheEntryLoader(
    private val repository: FilterRepository,
    private val key: String,
    private val request: FilterLambda,
) {
    suspend operator fun invoke() {
        // An unknown key returns quietly, with no collector built.
        val handler = repository.handlers[key]
            ?: return

        val state = StateCollector(5, request)
        handler.collect(state)
    }
}
