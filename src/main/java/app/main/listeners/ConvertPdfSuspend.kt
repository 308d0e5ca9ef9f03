/*
 * Converts a picked PDF to a DOCX file while a progress dialog is shown, then acts on the returned
 * Result. A file that exists opens ConvertCompletedActivity with its absolute path. A file that is
 * missing, or a failure other than a wrong password, shows a toast. An InvalidPasswordException
 * opens the unlock dialog and waits for its answer under the key "convert_to_doc".
 */
package app.main.listeners

import android.content.Intent
import android.net.Uri
import app.bridge.ToastUtil
import app.convert.DocxConverter
import app.dialog.ConvertProcessDialogFragment
import app.valnolia.ValnoLiaDialogs
import app.resources2.StringIds
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.ConvertCompletedActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

suspend fun ConvertPdfSuspend(
    activity: MainActivity,
    uri: Uri,
    password: String,
) {
    val dialog = ConvertProcessDialogFragment()
    dialog.show(activity.supportFragmentManager, "convert_progress")

    // The progress dialog goes into the converter together with the uri and password, and the call
    // suspends until the conversion returns.
    val result = DocxConverter.convertToDocx(activity, uri, password, dialog)
    result.onSuccess { docxFile: File ->
        if (docxFile.exists()) {
            val intent = Intent(activity, ConvertCompletedActivity::class.java)
            intent.putExtra("path", docxFile.absolutePath)
            activity.startActivity(intent)
        } else {
            ToastUtil.makeText(activity, StringIds.error_pdf_converting).show()
        }
    }
    val e = result.exceptionOrNull()
    if (e != null) {
        e.printStackTrace()
        if (e is InvalidPasswordException) {
            // Ask for the password and retry once the unlock dialog reports back
            ValnoLiaDialogs.showWithDefaults(
                fragmentManager = activity.supportFragmentManager,
                uri = uri.toString(),
                resultKey = "convert_to_doc",
            )
            // Clearing first drops any result left from an earlier prompt; a pending result is
            // delivered as soon as a listener registers, so without this the new listener could
            // fire on stale data.
            activity.supportFragmentManager.clearFragmentResult("convert_to_doc")
            // Tied to the activity's lifecycle, so the listener is dropped when the activity is
            // destroyed.
            activity.supportFragmentManager.setFragmentResultListener(
                "convert_to_doc",
                activity,
                ConvertPasswordListener(activity, uri),
            )
        } else {
            ToastUtil.makeText(activity, StringIds.error_invalid_file).show()
        }
    }
}
