// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package f8

interface c_2 {
    fun onSuccess(o: Any?)
    fun onFailure(throwable: Throwable)
}
