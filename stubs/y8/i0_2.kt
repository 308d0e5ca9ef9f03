// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y8

class i0_2 {
    fun a_4(): Any? = null
}
