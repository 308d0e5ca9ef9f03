/*
 * Runs a block at once when the lifecycle is exactly at the given state, and otherwise passes it
 * to a StateObserver registered for that state.
 */
package app.proto

import androidx.lifecycle.Lifecycle

fun Lifecycle.whenAtState(
    state: Lifecycle.State,
    block: () -> Any?
) {
    if (currentState == state) {
        block()
    } else {
        addObserver(StateObserver(state, block))
    }
}
fun Lifecycle.whenResumed(
    block: () -> Any?
) {
    whenAtState(Lifecycle.State.RESUMED, block)
}
