// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.proto

object Checks {
    fun checkState(message: String?, expression: Boolean) {
        check(expression) { message.toString() }
    }
}
