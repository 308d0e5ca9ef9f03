/*
 * Dialog button handler that deletes the signature file at position and then reloads the adapter
 * from the activity's signatures list.
 */
package app.ui.callbacks

import android.content.DialogInterface
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity

class DeleteSignatureListener(private val activity: AddSignActivity, private val position: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.signAdapter.signFiles[position].delete()
        activity.signAdapter.notifyItemRemoved(position)
        val newSignFiles = activity.signatures
        activity.signAdapter.updateFiles(newSignFiles)
        // Rows from position onward shift up, so they are rebound; e.g. position 2 with 5 files
        // left rebinds 3 rows.
        activity.signAdapter.notifyItemRangeChanged(position, newSignFiles.size - position)
        dialog!!.dismiss()
    }
}
