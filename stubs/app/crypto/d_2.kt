// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.crypto

object d_2 {
    @JvmField val a: Any? = null
}
