// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package diagnostics

object ThreadChecks {
    @JvmStatic fun verify() {}
}
