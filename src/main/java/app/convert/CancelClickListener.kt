/*
 * Fills a button slot that needs a listener object; onClick does nothing, and the dialog's own
 * closing does the work.
 */
package app.convert

import android.content.DialogInterface

/** A dialog's cancel button: the dialog closes itself on any button, so nothing else is done. */
class CancelClickListener(val caseIndex: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
