/*
 * Supplies one shared function object that builds a SemaphoreSegment from a Long id and a previous
 * segment, passing 0.
 */
package kotlinx.coroutines.sync

internal class CreateSegmentFunction : Function2<Long, SemaphoreSegment, SemaphoreSegment> {
    override fun invoke(p1: Long, p2: SemaphoreSegment): SemaphoreSegment =
        SemaphoreSegment(p1, p2, 0)

    companion object {
        @JvmField
        val INSTANCE = CreateSegmentFunction()
    }
}
