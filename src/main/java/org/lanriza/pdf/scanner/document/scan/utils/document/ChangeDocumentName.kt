/*
 * Shows a rename dialog for an entry in the app's external Pictures directory, checks the typed
 * name, renames the entry on disk and passes the new name to the listener. requireName must run
 * first, because it sets path, which isDirExist and renameDir both read, and both return false
 * while path is null. The Apply handler is attached only after the dialog is shown, so invalid
 * input leaves the dialog open with an error instead of closing it.
 */
package org.lanriza.pdf.scanner.document.scan.utils.document

import android.app.Activity
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.utils.callback.ChangeDocumentNameListener

class ChangeDocumentName(
    val activity: Activity,
    val listener: ChangeDocumentNameListener
) {

    private var path: File? = null

    /**
     * Returns true when any entry in path, file or directory, has exactly this name, compared
     * case-sensitively. Returns false if path is null or cannot be listed.
     */
    private fun isDirExist(name: String): Boolean {
        path?.listFiles()?.let {
            for (element in it) {
                if (element.name == name) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns File.renameTo's success flag, so a failed rename gives false instead of throwing.
     */
    private fun renameDir(oldName: String, newName: String): Boolean {
        path?.let {
            val oldFile = File(it, oldName)
            val newFile = File(it, newName)
            return oldFile.renameTo(newFile)
        }
        return false
    }

    fun requireName(dirName: String) {

        // Path is reset on every call, so the checks below use the current external Pictures
        // directory.
        path = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())

        //Change name
        val inflater = activity.layoutInflater
        val dialoglayout: View = inflater.inflate(R.layout.dialog_rename, null)
        val textInput = dialoglayout.findViewById<TextInputEditText>(R.id.txt_input)
        val textInputLayout = dialoglayout.findViewById<TextInputLayout>(R.id.txt_input_layout)
        textInput.setText(dirName)
        // Places the cursor after the prefilled name; null text counts as length 0.
        textInput.setSelection(textInput.text?.length ?: 0)
        textInput.requestFocus()

        val dialog = AlertDialog.Builder(activity)
            .setTitle(org.lanriza.pdf.scanner.document.scan.R.string.lbl_enter_file_name)
            .setView(dialoglayout)
                .setPositiveButton(org.lanriza.pdf.scanner.document.scan.R.string.lbl_apply, null)
            .setNegativeButton(org.lanriza.pdf.scanner.document.scan.R.string.lbl_cancel) {
                dialog, _ ->
                dialog.dismiss()

            }
            .create()
        // Touches outside the dialog are ignored, so a half-typed name is not lost; Cancel still
        // closes it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // getButton returns the button only after show(). Replacing its click listener here stops
        // the default behaviour, which would dismiss the dialog even on invalid input.
        val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        okButton.setOnClickListener { _ ->
            val name = textInput.text.toString()
            // Rejects tabs, line breaks, form feeds, and the characters ? + * < > : \ | / [ ] and
            // " anywhere in the name.
            val containsIllegals = Regex("[\\t\\n\\r\\f?+*<>:\\\\|/\\[\\]\"]")
            // This is tested against the first character only, so a name cannot start with a dot,
            // a comma or a space.
            val containsFirstDot = Regex("[., ]")
            // Becomes empty for names made only of dots, commas and spaces, such as "  .." or ",
            // ,", so those names are rejected.
            val messy = name.trim().replace(".", "", true).replace(",", "").replace(" ", "")
            // The first character is only inspected once the name is known to be non-empty
            if (containsIllegals.containsMatchIn(name) || messy == "" || containsFirstDot.containsMatchIn(name.first().toString())){
                textInputLayout.error = activity.getString(org.lanriza.pdf.scanner.document.scan.R.string.error_name)
                textInputLayout.isErrorEnabled = true
            } else {
                // The rename runs only when the name is free and differs from the current one. For
                // example, "Scan" becomes "Receipts" when no "Receipts" entry exists yet.
                if(!isDirExist(name) && dirName != name){
                    if (renameDir(dirName, name)) {
                        textInputLayout.isErrorEnabled = false
                        dialog.dismiss()
                        // The listener is notified only after the rename has succeeded and the
                        // dialog has closed.
                        listener.onNameChanged(name)
                    } else {
                        textInputLayout.error = activity.getString(org.lanriza.pdf.scanner.document.scan.R.string.error_name)
                        textInputLayout.isErrorEnabled = true
                    }
                } else {
                    // An unchanged name closes the dialog without renaming anything or notifying
                    // the listener.
                    if(dirName == name){
                        dialog.dismiss()
                    } else if(isDirExist(name)){
                        // Another entry already has this name, so the dialog stays open and shows
                        // the file_exist message.
                        textInputLayout.error = activity.getString(org.lanriza.pdf.scanner.document.scan.R.string.file_exist)
                        textInputLayout.isCounterEnabled = true
                    }
                }
            }


        }
    }
}
