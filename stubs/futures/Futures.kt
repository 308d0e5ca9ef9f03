// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package futures

class FutureCompleter

interface CompleterAttacher {
    fun attachCompleter(completer: FutureCompleter): Any
}
