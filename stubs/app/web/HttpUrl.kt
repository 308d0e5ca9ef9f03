// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.web

interface HttpUrl {
    fun onDeepLinkResponse(status: Int, error: java.io.IOException?, body: ByteArray?)
}
