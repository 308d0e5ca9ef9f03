package app.dialog2

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The password dialog's OK button: the typed password is checked off the main thread; the result
 * (the dialog's arguments plus "password") goes out under resultKey once it is right.
 */
class PasswordSubmitListener(
    private val fragment: PasswordDialogFragment,
    private val kind: Int,
    private val resultKey: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.unlocking) return
        fragment.updateState(true, false)
        val password = fragment.binding.passwordEditText.text.toString()
        val result = bundleOf("password" to password)
        fragment.arguments?.let { result.putAll(it) }
        result.putString("password", password)
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.binding.setPassBtn.text = ""
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            PasswordVerifier(fragment, password, resultKey, result).run()
        }
    }
}
