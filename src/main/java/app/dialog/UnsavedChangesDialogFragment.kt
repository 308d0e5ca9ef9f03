/*
 * Shows a two-button alert. Discard finishes the host activity, dropping whatever it held, and
 * Cancel only closes the alert.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.resources2.StringIds
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks before the unsaved work of a PDF tool is dropped: Discard closes the screen.
 */
class UnsavedChangesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built in onCreateDialog, so the fragment manager rebuilds it with the same
        // buttons after recreation. The discard lambda calls requireActivity at click time, not at
        // build time.
        return MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded)
            .setTitle(StringIds.unsaved_document)
            .setPositiveButton(StringIds.discard) { _, _ -> requireActivity().finish() }
            .setNegativeButton(StringIds.lbl_cancel, null)
            .create()
    }
}
