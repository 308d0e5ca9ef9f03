// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package datastore

open class CacheState(@JvmField val version: Int)

class DataState(version: Int) : CacheState(version)

class ErrorState : CacheState(0)

class FinalState : CacheState(0)

object UninitializedState {
    @JvmField val VALUE = CacheState(0)
}
