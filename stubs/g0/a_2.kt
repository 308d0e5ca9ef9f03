// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package g0

interface a_2 {
    fun apply(input: Any?): xa.d_2
}
