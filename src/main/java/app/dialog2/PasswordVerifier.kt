/*
 * Checks label against the fragment's lock purpose and uri. The check runs on the caller's
 * dispatcher, and only the resulting UI work moves to Main: the submit coroutine on success, or
 * clearing unlocking and showing the error on failure.
 */
package app.dialog2

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PasswordVerifier(
    private val fragment: PasswordDialogFragment,
    private val label: String,
    private val password: String,
    private val fileUri: Bundle?,
) {
    suspend fun run() {
        // requireContext throws if the fragment is already detached.
        val ctx = fragment.requireContext()
        if (fragment.lockType.verify(ctx, fragment.uri, label)) {
            withContext(Dispatchers.Main) {
                PasswordSubmitCoroutine(fragment, password, fileUri, null).invokeSuspend(Unit)
            }
        } else {
            fragment.unlocking = false
            withContext(Dispatchers.Main) {
                PasswordErrorShower(fragment).run()
            }
        }
    }
}
