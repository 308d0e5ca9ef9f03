// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package cj

object d_2 {
    @JvmField val i_2: Any? = null
}
