/*
 * Runs store.f with the given lock flag and returns the result with that flag; if anything is
 * thrown, it returns an l1_2 holding a version and the error instead.
 */
package app.data

class FallbackUpdateContinuation(val store: o0_2, val fallback: Int) :
    suspend (Boolean) -> Pair<v1_2, Boolean> {


    override suspend operator fun invoke(lockAcquired: Boolean): Pair<v1_2, Boolean> {
        try {
            return Pair(store.f(lockAcquired) as v1_2, lockAcquired)
        } catch (t: Throwable) {
            // Only read the current version when the lock is held.
            val version = if (!lockAcquired) {
                fallback
            } else {
                store.g().e()
            }

            return Pair(
                l1_2(version, t),
                lockAcquired
            )
        }
    }
}
