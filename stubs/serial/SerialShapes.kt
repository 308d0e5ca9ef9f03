// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package serial

class LogSink {
    companion object {
        @JvmField val instance = LogSink()
    }
}
