/*
 * A lifecycle observer that runs its block on the first event after which the lifecycle sits
 * exactly at the given state.
 */
package app.proto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs block once, when the observed lifecycle first reaches state, and then stops observing.
 */
class StateObserver(
    private val state: Lifecycle.State,
    private val block: () -> Any?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState == state) {
            // Removed before the block runs, so a block that changes the lifecycle cannot fire it
            // again.
            source.lifecycle.removeObserver(this)
            block()
        }
    }
}
