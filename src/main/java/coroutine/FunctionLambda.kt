/*
 * Base for lambda continuations. It exposes a fixed arity through FunctionBase, and when no
 * completion is attached it renders itself through Kotlin's lambda reflection.
 */
package coroutine

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import runtime.Resumable

abstract class FunctionLambda(arity: Int, completion: Resumable<Any?>?) : RestrictedContinuation(completion), FunctionBase<Any?> {

    override val arity: Int = arity

    override fun toString(): String {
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
