/*
 * Handles the rename dialog's buttons: kind 0 only dismisses, and any other kind validates the
 * typed name, posts it as a fragment result and then dismisses.
 */
package app.dialog

import android.view.View
import app.resources2.StringIds
import java.io.File

class DialogButtonListener(
    private val dialog: RenameDialogFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // Once a result has been sent, later taps return here, so the result is delivered
                // at most once.
                if (dialog.renameStarted) return
                val newName = dialog.binding.editText.text.toString()
                dialog.binding.apply {
                    if (newName.isBlank()) {
                        input.error = dialog.getString(StringIds.name_cannot_empty)
                        return
                    }
                    // The existence check runs only when a directory was given, so with a blank
                    // dir any non-blank name is accepted.
                    if (!dialog.dir.isBlank() && File(dialog.dir, newName).exists()) {
                        input.error = dialog.getString(StringIds.file_exist)
                    } else {
                        dialog.renameStarted = true
                        dialog.resultKey.let {
                            // The dialog's own arguments bundle is reused as the result, so the
                            // caller gets back its launch keys, and file_name is overwritten with
                            // the chosen name.
                            val result = dialog.requireArguments()
                            result.putString("file_name", newName)
                            dialog.parentFragmentManager.setFragmentResult(it, result)
                        }
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
