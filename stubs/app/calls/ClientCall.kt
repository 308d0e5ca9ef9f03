// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.calls

interface ClientCall {
    fun transact(target: Any?, completion: Any?)
}
