// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package listeners

class ContinuationListener(val continuation: kotlinx.coroutines.CancellableContinuation<*>)
