// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.futures

interface FilterFragment {
    fun onFailure(t: Throwable)
    fun onSuccess(o: Any?)
}

interface CloseableHandle {
    fun close()
}
