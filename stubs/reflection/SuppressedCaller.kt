// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package reflection

object SuppressedCaller {
    @JvmField val addSuppressed: java.lang.reflect.Method? =
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
}
