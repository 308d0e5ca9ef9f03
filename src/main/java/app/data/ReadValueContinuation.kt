package app.data

class ReadValueContinuation(val store: o0_2, val fallback: Int) :
    suspend (Boolean) -> d_2 {


    override suspend operator fun invoke(lockAcquired: Boolean): d_2 {
        val data = store.i()

        // Only read the current version when the lock is held.
        val version = if (!lockAcquired) {
            fallback
        } else {
            store.g().e()
        }

        return d_2(data.hashCode(), version, data)
    }
}
