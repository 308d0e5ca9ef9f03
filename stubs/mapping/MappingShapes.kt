// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package mapping

interface Mapper {
    fun apply(input: Any?): Any?
}
