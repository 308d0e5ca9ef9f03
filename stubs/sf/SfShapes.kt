// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package sf

interface c_2 {
    fun l(): mf.b_2
}
