/*
 * Builds and shows a confirmation dialog when invoked, and links its positive result back to a
 * block the caller supplies. The four strings travel to the dialog as fragment arguments. A
 * listener for the "confrim_positive" key is registered on the activity's fragment manager through
 * whenResumed and cleared through whenAtState(DESTROYED).
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.proto.whenAtState
import app.proto.whenResumed

class ConfirmDialogAction(
    private val fragmentActivity: AppCompatActivity,
    private val title: String,
    private val message: String,
    private val positiveLbl: String,
    private val negativeLbl: String,
    private val confirimBlock: () -> Unit
) : () -> Unit {
    override fun invoke() {
        ConfirmDialogFragment().apply {
            arguments = bundleOf("title" to title, "msg" to message, "positiveLbl" to positiveLbl, "negativeLbl" to negativeLbl)
            lifecycle.whenResumed {
                // ResultListener with kind 0 calls confirimBlock with no arguments and ignores the
                // result bundle.
                fragmentActivity.supportFragmentManager.setFragmentResultListener(
                    "confrim_positive", this, ResultListener(0, confirimBlock)
                )
            }
            // Clears the "confrim_positive" key on destroy so a later dialog under the same key never finds
            // a stale listener.
            lifecycle.whenAtState(Lifecycle.State.DESTROYED) {
                fragmentActivity.supportFragmentManager.clearFragmentResultListener("confrim_positive")
            }
        }.show(fragmentActivity.supportFragmentManager, "confirm")
    }
}
