package app.bridge

import executors.DirectExecutor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import listeners.ContinuationListener
import tasks.PendingTask

/**
 * Returns the result of this task, throwing its exception if it failed or a [CancellationException]
 * if it was cancelled; suspends until the task completes if it has not yet.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> PendingTask<T>.await(): T = if (isComplete()) {
    val exception = getException()
    // The exception is checked first, so a failed task reports it even if it is also marked
    // cancelled.
    when {
        exception != null -> throw exception
        canceled -> throw CancellationException("Task $this was cancelled normally.")
        else -> getResult() as T
    }
} else {
    // Not yet complete: suspends until the task completes.
    suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor.INSTANCE, ContinuationListener(cont))
    }
}
