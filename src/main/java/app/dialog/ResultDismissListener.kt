/*
 * On any button click, sends the given bundle as the delete_result fragment result and then
 * dismisses the DeleteDialogFragment. Which button was clicked is ignored.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.DeleteDialogFragment

class ResultDismissListener(
    private val fragment: DeleteDialogFragment,
    private val arguments: Bundle
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        arguments.let {
            fragment.setFragmentResult("delete_result", it)
            fragment.dismiss()
        }
    }
}
