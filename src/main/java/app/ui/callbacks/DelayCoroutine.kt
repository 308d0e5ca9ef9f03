package app.ui.callbacks

import app.callback.y_2

/**
 * The fixed pause passed to y_2.f, so every delayCoroutine call waits the same amount.
 */
const val delayTimeout = 500L

suspend fun delayCoroutine() {
    y_2.f(delayTimeout)
}
