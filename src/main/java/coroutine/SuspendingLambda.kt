/*
 * Suspend-lambda base on InterceptedContinuation. It fixes the arity for FunctionBase and renders
 * itself through lambda reflection when there is no completion, otherwise with the continuation's
 * own text.
 */
package coroutine

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import runtime.Resumable

abstract class SuspendingLambda(arity: Int, completion: Resumable<Any?>?) : InterceptedContinuation(completion), FunctionBase<Any?> {

    final override val arity: Int = arity

    final override fun toString(): String {
        val s: String
        // Without a completion the lambda is rendered by its signature
        if (completion == null) {
            s = Reflection.renderLambdaToString(this)
        } else {
            s = super.toString()
        }
        return s
    }
}
