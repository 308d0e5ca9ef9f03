// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package lc

interface k_2 {
    fun a(): Any?
}
