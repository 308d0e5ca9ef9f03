// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package x6

interface a_2 {
    fun execute(): Any?
}
