/*
 * Click handler for the set-password dialog. Kind 0 refreshes the lock; any other kind checks that
 * both fields match and then starts saving.
 */
package app.dialog2

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSetPasswordBinding
import app.resources2.StringIds

class SetPasswordClickListener(
    private val owner: SetPasswordDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.refreshLock()
            else -> {
                // The isSaving guard ignores further taps while a save is running.
                if (!owner.isSaving) {
                    val password = (owner.binding!! as DialogSetPasswordBinding).passwordEditText.text.toString()
                    val confirm = (owner.binding!! as DialogSetPasswordBinding).confirmEditText.text.toString()
                    // On a mismatch only the error is shown, and isSaving stays false so the user
                    // can retry.
                    if (password != confirm) {
                        (owner.binding!! as DialogSetPasswordBinding).confirmInput.error =
                            owner.getString(StringIds.str_pass_not_equal)
                    } else {
                        // Flag, progress bar, empty button text and non-cancelable state are all
                        // set before the background save starts.
                        owner.isSaving = true
                        (owner.binding!! as DialogSetPasswordBinding).progressBar.visibility = View.VISIBLE
                        (owner.binding!! as DialogSetPasswordBinding).setPassBtn.setText("")
                        owner.setCancelable(false)
                        // Runs on the IO dispatcher within the fragment's lifecycleScope, so the
                        // save is cancelled if the fragment is destroyed.
                        owner.lifecycleScope.launch(Dispatchers.IO) {
                            owner.savePassword(password)
                        }
                    }
                }
            }
        }
    }
}
