package app.data

import kotlin.coroutines.CoroutineContext

class NestedUpdateGuard(val parent: NestedUpdateGuard?, val instance: o0_2) :
    CoroutineContext.Element {
    override val key = z1.a

    /**
     * Checks that the given instance is not this one or one in the chain
     * of parents, throwing IllegalStateException if it is.
     */
    fun guardNested(candidate: o0_2) {
        // Compares by identity, so an equal but distinct instance does not trip this check.
        check(instance !== candidate) {
            "Calling updateData inside updateData on the same DataStore instance is not" +
                    " supported\nsince updates made in the parent updateData call will not be " +
                    "visible to the nested\nupdateData call. See https://issuetracker.google.com/" +
                    "issues/241760537 for details."
        }
        // Walks the whole parent chain, so nesting under any enclosing update on the same instance
        // is rejected.
        parent?.guardNested(candidate)
    }
}
