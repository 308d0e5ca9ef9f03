package app.dialog

import androidx.appcompat.app.AppCompatActivity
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
            titleInternal = title
            msgInternal = message
            positiveLabelInternal = positiveLbl
            negativeLabelInternal = negativeLbl
            // Registered only once the dialog is resumed, with the dialog as lifecycle owner. Kind
            // 0 runs confirimBlock without the result bundle.
            lifecycle.whenResumed {
                fragmentActivity.supportFragmentManager.setFragmentResultListener(
                    "confirm", this, ResultListener(0, confirimBlock)
                )
            }
            // Clears the "confirm" key on destroy so a later dialog under the same key never finds
            // a stale listener.
            lifecycle.whenAtState(Lifecycle.State.DESTROYED) {
                fragmentActivity.supportFragmentManager.clearFragmentResultListener("confirm")
            }
        }.show(fragmentActivity.supportFragmentManager, "confirm")
    }
}
