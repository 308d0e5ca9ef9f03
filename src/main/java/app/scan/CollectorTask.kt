package app.scan

/**
 * Collects the repository's boolean events and invokes [block] with each value.
 */
internal class CollectorTask(
    private val repository: FilterRepository,
    private val block: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        // Kind 0 makes the adapter cast each event to Boolean before calling block.
        repository.events.collect(SuspendAdapter(0, block))
    }
}
