// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.completer

interface ResultCompleter {
    fun fail(t: Throwable)
    fun complete(value: Any?)
}
