/*
 * Calls store.f with the lock flag true; on failure it returns l1_2 with the current version and
 * the error, still paired with true.
 */
package app.data

class TryUpdateContinuation(val store: o0_2) :
    suspend () -> Pair<v1_2, Boolean> {
    override suspend fun invoke(): Pair<v1_2, Boolean> {

        try {
            return Pair(store.f(true) as v1_2, true)
        } catch (t: Throwable) {
            val version: Int = store.g().e()

            return Pair(l1_2(version, t), true)
        }
    }
}
