/*
 * Prefills the current name, shows the dialog, and hands the field, its layout, this object, the
 * old name and the dialog to RenameClickListener.
 */
package rename

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.convert.RenameClickListener
import app.resources2.StringIds
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.DialogRenameBinding

/**
 * Asks for a new name for the file or folder named in show(); RenameClickListener checks the name,
 * renames the entry inside directoryPath and tells listener (a FileListListener).
 */
class RenameDialog(
    val activity: Activity,
    val directoryPath: String,
    val listener: Any,
) {
    /**
     * True when an entry of that name already exists in directoryPath, file or folder alike.
     */
    fun nameExists(name: String): Boolean = File(directoryPath, name).exists()

    fun show(name: String) {
        val binding = DialogRenameBinding.inflate(activity.layoutInflater)
        binding.txtInput.setText(name)
        // Cursor after the last character, so typing extends the old name.
        binding.txtInput.setSelection(name.length)
        // The positive button gets its listener after show(), so a rejected name keeps the dialog
        // open.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(StringIds.lbl_enter_file_name)
            .setView(binding.root)
            .setPositiveButton(StringIds.lbl_apply, null)
            .setNegativeButton(StringIds.lbl_cancel, null)
            .create()
        // A tap outside does not close it; Back still can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(RenameClickListener(binding.txtInput, binding.txtInputLayout, this, name, dialog))
    }
}
