// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package priority

object PriorityCodes {
    @JvmStatic fun fromValue(value: Int): Any = value
}
