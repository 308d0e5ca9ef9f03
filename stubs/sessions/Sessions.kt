// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package sessions

class SessionState(val sessionDetails: Any?, val crashlyticsInstallId: Any?, val sessionData: Any?)

abstract class SessionStateHolder(val sessionGenerator: SessionGenerator) {
    interface SessionGenerator {
        fun generateNewSession(currentSession: Any?): Any?
    }
}
