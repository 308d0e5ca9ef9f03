package app.scan

import kotlinx.coroutines.delay

/**
 * Suspends for a fixed duration of 500 ms.
 */
internal class DelayStep {
    suspend operator fun invoke() {
        // Callers launch this and join it later, so this delay sets the shortest total run time.
        delay(500L)
    }
}
