/*
 * Handles a button press in the confirm dialog. Index 0 posts an empty "confrim_positive" fragment
 * result before dismissing, and any other index only dismisses, so only index 0 reaches a listener
 * registered on that key.
 */
package app.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class DialogClickListener(
    private val owner: ConfirmDialogFragment,
    private val index: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        with(owner) {
            when (index) {
                0 -> {
                    setFragmentResult("confrim_positive", bundleOf())
                    dismiss()
                }

                else -> {
                    dismiss()
                }
            }

        }
    }

}
