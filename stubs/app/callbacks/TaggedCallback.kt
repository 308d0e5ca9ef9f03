// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.callbacks

class TaggedCallback(val kind: Int, val target: Any?) : java.util.concurrent.Callable<Any> {
    override fun call(): Any = throw UnsupportedOperationException()
}
