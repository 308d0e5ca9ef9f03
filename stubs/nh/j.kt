// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package nh

class j {
    fun resumeWith(result: Any?): Unit = throw UnsupportedOperationException()
}
