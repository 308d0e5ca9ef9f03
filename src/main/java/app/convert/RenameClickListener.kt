/*
 * Confirms a rename dialog. The typed name is validated, then the dialog either closes unchanged,
 * reports an existing name, or renames dirName inside presenter.directoryPath and tells the file
 * list listener. Each rejection shows a message on the input layout and leaves the dialog open.
 */
package app.convert

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.resources2.StringIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.regex.Pattern
import listeners.FileListListener
import rename.RenameDialog

class RenameClickListener(
    private val editText: TextInputEditText,
    private val inputLayout: TextInputLayout,
    private val presenter: RenameDialog,
    private val dirName : String,
    private val alertDialogView : AlertDialog,
): View.OnClickListener{
    override fun onClick(v: View) {

        val dirNameString = editText.text.toString()

        // Matches any tab, newline, carriage return, form feed or one of ? + * < > : \ | / [ ] "
        // anywhere in the name.
        val pattern = Pattern.compile("[\\t\\n\\r\\f?+*<>:\\\\|/\\[\\]\"]")
        val pattern1 = Pattern.compile("[., ]")
        // Empty after trimming and removing dots, commas and spaces means the name holds only
        // those characters. For example, ". ," is rejected.
        val strippedName = dirNameString.trim().replace(".", "", ignoreCase = true)
            .replace(",", "").replace(" ", "")

        if (!pattern.matcher(dirNameString).find() && strippedName != "") {

            // A name may not start with a dot, comma or space
            val matcher1 = pattern1.matcher(dirNameString.first().toString())

            if (matcher1.find()) {
                inputLayout.error = (presenter.activity as Activity).getString(StringIds.error_name)
                inputLayout.isErrorEnabled = true

            } else {

                // Typing the current name counts as done and only closes the dialog. That case is
                // checked before the name-exists case, since the current name would also exist.
                if (presenter.nameExists(dirNameString) || dirName == dirNameString) {

                    if (dirName == dirNameString) {
                        alertDialogView.dismiss()
                    } else {
                        if (presenter.nameExists(dirNameString)) {
                            inputLayout.error = (presenter.activity as Activity).getString(StringIds.file_exist)

                            inputLayout.isCounterEnabled = true
                        }
                    }
                } else {

                    val directoryPath = presenter.directoryPath as String
                    val fileName = File(directoryPath, dirName)
                    // renameTo reports failure only as false, so any refused rename gets the
                    // generic name error.
                    if (fileName.renameTo(File(directoryPath, dirNameString))) {
                        inputLayout.isErrorEnabled = false
                        alertDialogView.dismiss()
                        (presenter.listener as FileListListener).onRenamed(dirNameString)
                    } else {
                        inputLayout.error = (presenter.activity as Activity).getString(StringIds.error_name)
                        inputLayout.isErrorEnabled = true
                    }
                }
            }
        } else {
            inputLayout.error = (presenter.activity as Activity).getString(StringIds.error_name)
            inputLayout.isErrorEnabled = true
        }
    }
}
