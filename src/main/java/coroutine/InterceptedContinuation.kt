/*
 * Continuation base that keeps its task context and caches an intercepted continuation. The
 * context defaults to the completion's context and is read with a non-null assertion, so reading
 * it fails when neither was supplied. releaseIntercepted tears down the cached dispatched
 * continuation and marks the slot as released.
 */
package coroutine

import app.callback.ClaimedContinuation
import app.callback.Dispatcher
import dispatch.DispatchedContinuation
import dispatch.Symbols
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import runtime.InterceptorKey
import runtime.Resumable
import runtime.TaskContext

abstract class InterceptedContinuation : BaseContinuation {
    @Transient
    var intercepted: Resumable<Any?>? = null
    val contextValue: TaskContext?

    constructor(completion: Resumable<Any?>?) : this(completion, completion?.context)

    constructor(completion: Resumable<Any?>?, context: TaskContext?) : super(completion) {
        this.contextValue = context
    }

    override val context: TaskContext
        get() = contextValue!!

    override fun releaseIntercepted() {
        val pending = intercepted
        if (pending != null && pending !== this) {
            // The interceptor must be a Dispatcher: a missing one fails the non-null assertion,
            // and any other type throws ClassCastException.
            val interceptor = context[InterceptorKey]!!
            (interceptor as Dispatcher).javaClass
            val dispatched = pending as DispatchedContinuation<*>
            var updater: AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any?>
            // Wait while the slot still holds the marker value
            do {
                updater = DispatchedContinuation.updater
            } while (updater.get(dispatched) === Symbols.marker)
            val state = updater.get(dispatched)
            // Once the marker is gone, the slot's state is cancelled only if it is a
            // ClaimedContinuation; any other state is left alone.
            val claimed = state as? ClaimedContinuation<*>
            claimed?.cancel()
        }
        intercepted = Sentinels.UNINTERCEPTED
    }
}
