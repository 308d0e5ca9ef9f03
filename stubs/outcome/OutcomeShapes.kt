// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package outcome

sealed class Outcome {
    object Failure : Outcome()
}

class OutcomeLog(val outcome: Outcome, val kind: Int)
