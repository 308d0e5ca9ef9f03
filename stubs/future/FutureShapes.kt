// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package future

interface AsyncTransform {
    fun apply(input: Any?): Any?
}

object FutureUtils {
    @JvmStatic fun immediate(value: Any?): Any? = throw UnsupportedOperationException()
}
