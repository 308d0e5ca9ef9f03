/*
 * Shows a delete confirmation whose text and any caller data travel in the fragment arguments. The
 * create method writes the arguments and onCreateDialog reads them back. On OK, the whole
 * arguments bundle is returned under RESULT_KEY, so the listener can use the extra values to tell
 * which item was confirmed. Cancel closes the dialog and sends no result.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.R

class DeleteDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the fragment has no arguments, so instances should come from create.
        val bundle = requireArguments()

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogDeleteTheme)
            .setTitle(bundle.getString("title"))
            .setMessage(bundle.getString("message"))
            .setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult(RESULT_KEY, bundle)
                // The result is posted before dismissing. It holds title, message and every extra
                // key from create.
                dismiss()
            }

        // The rounded drawable replaces the builder's default background before the dialog is
        // built.
        builder.background = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.background_rounded_dialog
        )

        return builder.create()
    }

    companion object {
        const val RESULT_KEY = "delete_result"

        /**
         * For example, extras holding "title" replace the title argument, because they are merged
         * after the defaults.
         */
        fun create(
            title: String,
            message: String,
            additionalArg: Bundle? = null
        ): DeleteDialogFragment {
            val instance = DeleteDialogFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "message" to message,
                )
            }

            // Add the extra arguments; equal keys replace title and message
            instance.arguments?.apply {
                additionalArg?.let { putAll(it) }
            }

            return instance
        }
    }
}
