/*
 * Builds a name-entry dialog whose binding and arguments come from DialogArgumentProvider by
 * index. Its confirm and cancel buttons are wired to DialogButtonListener cases 1 and 0. The
 * dialog is a rounded Material alert around the binding's root view, and the toolbar title and the
 * prefilled name are set before the dialog is built.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.databinding.DialogNameBinding

/**
 * Asks for a name (a new folder, a merged PDF...): it starts from "file_name", checks that no
 * entry of that name exists in "dir", and sends its arguments with the typed "file_name" as the
 * fragment result "result_key" (DialogButtonListener).
 */
class RenameDialogFragment : DialogFragment() {
    /**
     * Each value is resolved lazily on first use, so the arguments must be set before
     * onCreateDialog reads them. A value of the wrong type throws ClassCastException at the cast.
     */
    val binding by lazy { DialogArgumentProvider(this, 0)() as DialogNameBinding }
    val titleRes by lazy { DialogArgumentProvider(this, 1)() as Int }
    val resultKey by lazy { DialogArgumentProvider(this, 2)() as String }
    val dir by lazy { DialogArgumentProvider(this, 3)() as String }

    /** Set once a name was accepted, so a second tap sends no second result. */
    var renameStarted = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding.toolbar.setTitle(titleRes)
        // A missing file_name leaves the field empty.
        val name = requireArguments().getString("file_name", "")
        binding.editText.setText(name)
        // Puts the cursor after the last character, for example after the 8th for "scan.pdf", so
        // typing appends to the name.
        binding.editText.setSelection(name.length)
        binding.confirmBtn.setOnClickListener(DialogButtonListener(this, 1))
        binding.cancel.setOnClickListener(DialogButtonListener(this, 0))
        return MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded)
            .setView(binding.root)
            .create()
    }
}
