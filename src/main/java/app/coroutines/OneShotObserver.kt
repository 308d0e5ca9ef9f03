/*
 * Watches a LifecycleRegistry and acts once its state crosses targetState. With kind 0 it resumes
 * a suspended CancellableContinuation when the state reaches or passes the target, or cancels it
 * if the lifecycle is destroyed first. Any other kind cancels a Job as soon as the state drops
 * below the target.
 */
package app.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlin.coroutines.resume

class OneShotObserver(
    private val registry: LifecycleRegistry,
    private val targetState: Lifecycle.State,
    private val continuation: Any,
    private val kind: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (registry.currentState >= targetState) {
                    // Removing before resuming stops later events from resuming the same
                    // continuation a second time.
                    registry.removeObserver(this)
                    (continuation as CancellableContinuation<Unit>).resume(Unit)
                } else if (registry.currentState == Lifecycle.State.DESTROYED) {
                    (continuation as CancellableContinuation<Unit>).cancel()
                }
            }
            else -> {
                // With targetState STARTED, a move down to CREATED cancels the job.
                if (registry.currentState < targetState) {
                    registry.removeObserver(this)
                    (continuation as Job).cancel()
                }
            }
        }
    }
}
