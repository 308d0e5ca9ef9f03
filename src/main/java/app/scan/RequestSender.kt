package app.scan

import app.filter.FragmentProvider
import app.viewmodel.StateCollector

/**
 * Collects the repository's channel into a [StateCollector] built from
 * [request].
 */
internal class RequestSender(
    private val repository: FilterRepository,
    private val request: FragmentProvider
) {
    suspend operator fun invoke() {
        // Suspends until the channel's collection ends or the calling coroutine is cancelled.
        repository.channel.collect(StateCollector(6, request))
    }
}
