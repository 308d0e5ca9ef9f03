// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package xj

object d_2 {
    @JvmStatic
    fun a(type: Class<*>) {}
}
