/*
 * Saves the password in the shared preferences under the lowercased directory, then runs
 * LockedDocumentNotifier on the main thread.
 */
package app.dialog2

import androidx.core.content.edit
import app.main.PasswordStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetPasswordDialogFragment.savePassword(password: String) {
    PasswordStore.preferences.value.edit {
        putString(directory.lowercase(), password)
    }

    withContext(Dispatchers.Main) {
        LockedDocumentNotifier(this@savePassword).run()
    }
}
