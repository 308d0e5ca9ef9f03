/*
 * Builds a rounded Material alert dialog from four optional string arguments: title, message, and
 * the positive and negative button labels. Any of them may be null.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import splitties.fragmentargs.argOrNull

class ConfirmDialogFragment : HiltFragmentBase(0) {

    private val title: String? by argOrNull()
    private val msg: String? by argOrNull()
    private val positiveLbl: String? by argOrNull()
    private val negativeLbl: String? by argOrNull()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded)
        with(builder) {
            setTitle(title)
            setMessage(msg)
            // Both buttons get the same listener type and are told apart only by the kind passed
            // with it: 0 for positive, 1 for negative.
            setPositiveButton(positiveLbl, DialogClickListener(this@ConfirmDialogFragment, 0))
            setNegativeButton(negativeLbl, DialogClickListener(this@ConfirmDialogFragment, 1))
        }
        return builder.create()
    }

    companion object
}
