/*
 * Dialog button handler whose caseIndex decides how the untyped activity argument is cast: 0
 * finishes a CameraActivity, and any other value dismisses a RenameSplitPartDialog. A mismatched
 * pair throws ClassCastException.
 */
package app.camera.listeners

import android.content.DialogInterface
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import pdf.split.RenameSplitPartDialog

class DialogClickListener(val caseIndex: Int,
                          val activity: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (caseIndex) {
            0 -> {
                val activity = this.activity as CameraActivity
                activity.finish()
            }

            else -> {
                val activity = this.activity as RenameSplitPartDialog

                activity.dismiss()

            }
        }
    }
}
