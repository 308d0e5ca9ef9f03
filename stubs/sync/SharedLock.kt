// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package sync

interface SharedLock {
    fun release(owner: Any?)
}
