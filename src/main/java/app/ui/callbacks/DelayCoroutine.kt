package app.ui.callbacks

import kotlinx.coroutines.delay

/**
 * The fixed pause passed to delay, so every delayCoroutine call waits the same amount.
 */
const val delayTimeout = 500L

suspend fun delayCoroutine() {
    delay(delayTimeout)
}
