// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.ads

class ViewModelDelegate {
    @JvmField val sessions: HashMap<String, Any?> = HashMap()

    companion object {
        @JvmStatic fun startSession(delegate: ViewModelDelegate, sessionId: String): Unit = throw UnsupportedOperationException()
    }
}
