// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.flush

abstract class BatchFlusher {
    var forceFlush = false

    abstract fun flush()
}
