// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package clients

interface ServiceClient {
    fun getService(): Any
}
