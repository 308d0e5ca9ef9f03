// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package pool

class PoolEntry {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
}
