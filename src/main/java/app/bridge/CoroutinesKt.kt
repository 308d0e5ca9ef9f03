/*
 * Starts suspend lambdas that take one receiver, either by building a continuation or by invoking
 * the lambda right away, and unwraps intercepted continuations. Completions whose context is
 * EmptyCoroutineContext get a wrapper without a context, while the others carry their context
 * along.
 */
package app.bridge

import coroutine.BaseContinuation
import coroutine.InterceptedContinuation
import intrinsics.ContextCompletion
import intrinsics.ContextStart
import intrinsics.EmptyContextCompletion
import intrinsics.EmptyContextStart
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Returns the receiver when it is not an InterceptedContinuation or when its intercepted() yields
 * null.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? InterceptedContinuation)?.intercepted() as Continuation<T>? ?: this

fun <R, T> (suspend (R) -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    if (this is BaseContinuation)
        /**
         * A lambda that is already a BaseContinuation builds its own continuation through create.
         */
        this.create(receiver, completion)
    else {
        val context = completion.context

        if(context === EmptyCoroutineContext)
            EmptyContextStart(completion, receiver, this)
        else
            ContextStart(completion, context, this, receiver)
    }

@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend (R) -> T).startCoroutineUninterceptedOrReturn(receiver: R, completion: Continuation<T>): Any? {
    (this as kotlin.jvm.functions.Function2<R, Continuation<T>, Any?>)

    val context = completion.context

    val wrapperCompletion = if(context === EmptyCoroutineContext)
        EmptyContextCompletion(completion)
    else
        ContextCompletion(completion, context)

    // The lambda runs with the wrapper as its continuation, and whatever it returns is passed back
    // unchanged.
    return this(receiver, wrapperCompletion)
}
