/*
 * Routes the back key to the rate dialog: on release it calls finishOrDismiss and consumes the
 * event, while presses and other keys pass through unhandled.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class DialogBackKeyListener(
    val dialog: RateDialogFragment,
) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            dialog.finishOrDismiss()
            true
        } else {
            false
        }

}
