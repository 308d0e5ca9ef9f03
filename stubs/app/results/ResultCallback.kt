// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.results

interface ResultCallback {
    fun onActivityResult(o: Any?)
}
