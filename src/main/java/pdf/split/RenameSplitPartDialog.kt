/*
 * Shows a rename dialog for a split part: a single text field, prefilled from the ARG_FILE_NAME
 * argument, whose trimmed text goes to the host activity's renameSplitFile. onAttach requires the
 * activity to be a RenameCallback and onDetach clears it. onCreateDialog builds the view through
 * createInputLayout, which stores the field in nameInput. onResume then wires the positive button
 * to read nameInput, call the callback and dismiss.
 */
package pdf.split

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import preview.SplitPreviewListener as RenameCallback

@AndroidEntryPoint
class RenameSplitPartDialog : DialogFragment() {
    private var nameInput: EditText? = null
    private var callback: RenameCallback? = null

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val initialName: String by lazy { arguments?.getString(ARG_FILE_NAME) ?: "" }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? RenameCallback
            ?: throw ClassCastException("The activity calling RenameSplitPartDialog should implement a RenameCallback")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button gets no listener here; onResume installs it directly on the button
        // instead.
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)
            .setTitle(R.string.lbl_rename_file)
            .setView(createInputLayout())
            .setNegativeButton(R.string.lbl_cancel) { _, _ -> dismiss() }
            .setPositiveButton("OK", null)

        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog as AlertDialog
        // getButton can return the button only once the dialog has been created, and onResume runs
        // after that.
        dialog.getButton(BUTTON_POSITIVE).setOnClickListener {
            // A missing field or whitespace-only text becomes an empty string, which is passed on
            // unchanged.
            callback?.renameSplitFile(nameInput?.text?.toString()?.trim() ?: "")
            dismissAllowingStateLoss()
        }
    }

    private fun createInputLayout(): FrameLayout {
        val container = FrameLayout(requireContext())
        // Converts 16dp to pixels. For example, density 2.0 gives 32 px left and right and 16 px
        // top and bottom.
        val padding = (16 * container.resources.displayMetrics.density).toInt()
        val halfPadding = padding / 2
        container.setPadding(padding, halfPadding, padding, halfPadding)

        val input = EditText(requireContext()).apply {
            hint = getString(R.string.lbl_name)
            setText(initialName)
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        nameInput = input
        container.addView(input)
        return container
    }

    companion object {
        const val ARG_FILE_NAME = "ARG_FILE_NAME"
    }
}
