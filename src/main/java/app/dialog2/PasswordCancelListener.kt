package app.dialog2

import android.view.View
import androidx.core.os.bundleOf

/**
 * The password dialog's cancel button: the waiting screen hears "password_cancel" (a locked
 * document closes again).
 */
class PasswordCancelListener(
    private val fragment: PasswordDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.parentFragmentManager.setFragmentResult("password_cancel", bundleOf())
        fragment.dismiss()
    }
}
