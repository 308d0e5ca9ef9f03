// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package g0

object j {
    @JvmStatic
    fun e(propagateCancellation: Boolean, future: xa.d_2, completer: h1.h_2, executor: Any?) {}
}
