// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f

interface a_2 {
    fun o(o1: Any?)
}
