/*
 * Suspending call to store.f with the lock flag false.
 */
package app.data

class StoreContinuation(val store: o0_2) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = store.f(false)
}
