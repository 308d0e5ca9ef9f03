// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.client

open class BaseClient {
    fun service(): Any? = throw UnsupportedOperationException()
}
