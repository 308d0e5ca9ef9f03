// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package o9

abstract class g {
    abstract fun b(result: Any?)
    abstract fun a(error: Exception)
}
