// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package e2

object m0_2 {
    @JvmField val a: Any? = null
}
