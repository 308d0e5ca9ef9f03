/*
 * Puts the dialog back into input state: it shows the invalid-password error, hides the progress
 * bar and restores the ok label.
 */
package app.dialog2

import android.view.View

class PasswordErrorShower(
    private val fragment: PasswordDialogFragment,
) {
    fun run() {
        fragment.binding.passwordInput.error =
            fragment.getString(app.resources2.StringIds.str_err_invalidpassword)
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.setPassBtn.setText(
            app.resources2.StringIds.ok
        )
    }
}
