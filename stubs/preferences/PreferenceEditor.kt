// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package preferences

interface PreferenceEditor {
    fun put(key: String, value: Any?)
}
