// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package h1

interface i {
    fun v(completer: h_2): Any?
}

abstract class h_2 {
    abstract fun a(value: Any?): Boolean

    open fun b(error: Throwable?): Boolean = throw UnsupportedOperationException()
}

class k_2(@JvmField val b: xa.d_2)
