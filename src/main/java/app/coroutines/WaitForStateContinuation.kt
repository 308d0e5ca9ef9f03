/*
 * Suspends until the registry reaches targetState, or cancels the calling scope if the lifecycle
 * is already destroyed.
 */
package app.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CoroutineScope.waitForState(lifecycle: LifecycleRegistry, targetState: Lifecycle.State) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) cancel()
    else suspendCancellableCoroutine<Unit> { continuation ->
        val observer = OneShotObserver(lifecycle, targetState, continuation, 0)
        lifecycle.addObserver(observer)
        // If the waiting coroutine is cancelled, the kind 0 handler removes the observer, so the
        // registry no longer holds it.
        continuation.invokeOnCancellation(CompletionHandler(lifecycle, 0, observer))
    }
}
