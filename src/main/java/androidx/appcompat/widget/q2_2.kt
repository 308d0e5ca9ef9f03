/*
 * Acts only after a field's text has changed, casting target to the screen that caseId names: 1
 * hides the feedback screen's warning, and 5 clears the password dialog's input error.
 */
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import app.dialog2.PasswordDialogFragment

/**
 * One text watcher shared by several fields: caseId picks what a change does and target is the
 * screen it acts on.
 */
class q2_2(private val caseId: Int, private val target: Any?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Any other caseId, or a target of the wrong type, throws on the first edit rather than at
        // construction.
        when (caseId) {
            // Feedback: once the user writes again, the warning of the last submit goes away.
            1 -> (target as FeedbackActivity).viewBinding.warnText.visibility = View.GONE
            // Password dialog: typing again clears the "invalid password" error.
            5 -> (target as PasswordDialogFragment).binding.passwordInput.error = null
            else -> throw IllegalArgumentException("No text action $caseId")
        }
    }
}
