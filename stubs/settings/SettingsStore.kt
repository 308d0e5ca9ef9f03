// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package settings

import preferences.PreferenceEditor

interface SettingsStore {
    fun write(editor: PreferenceEditor, value: String)

    companion object {
        const val VALUE_KEY = "value"
    }
}
