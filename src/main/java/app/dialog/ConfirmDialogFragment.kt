package app.dialog

import android.app.Dialog
import android.os.Bundle
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Positive and negative buttons share one listener class; the second argument, 0 or 1, tells the
 * listener which button was pressed.
 */
class ConfirmDialogFragment : HiltFragmentBase(0) {

    private val title: String? by ArgumentDelegate
    private val msg: String? by ArgumentDelegate
    private val positiveLbl: String? by ArgumentDelegate
    private val negativeLbl: String? by ArgumentDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded)
        with(builder) {
            setTitle(title)
            setMessage(msg)
            // Kind 0 marks the positive button and kind 1 the negative one.
            setPositiveButton(positiveLbl, ConfirmButtonListener(this@ConfirmDialogFragment, 0))
            setNegativeButton(negativeLbl, ConfirmButtonListener(this@ConfirmDialogFragment, 1))
        }
        return builder.create()
    }

    companion object
}
