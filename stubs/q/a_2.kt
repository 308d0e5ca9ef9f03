// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package q

interface a_2 {
    fun apply_2(input: Any?): Any?
}
