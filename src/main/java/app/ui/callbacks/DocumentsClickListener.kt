/*
 * Handles the action clicks of DocumentsActivity, with the mode number choosing the action: share
 * sheet, camera, image picker, back navigation or renaming. Camera and image picker go through the
 * host's BaseImportActivity launch methods, so feature and permission checks apply. Share and
 * rename read host.currentFile with a non-null assertion, so they need a current file to be set.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.os.bundleOf
import app.dialog.ShareExportSheet
import app.main.PasswordStore
import app.proto.logEvent
import java.util.Date
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import rename.RenameDialog

class DocumentsClickListener(
    val host: DocumentsActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val str = ""
        when (mode) {
            0 -> {
                logEvent(
                    bundleOf("param" to str),
                    "click_documents_share",
                )
                // Taps within one second of the last shown sheet are dropped. With startTime 5000,
                // a tap at 5800 is ignored, and one at 6200 opens the sheet and moves startTime to
                // 6200. The event above is logged either way.
                val time = Date().time
                if (time > host.startTime + 1000) {
                    host.startTime = time
                    // Fragment.host would shadow the screen inside apply.
                    val host = this.host
                    val shareSheet = ShareExportSheet().apply {
                        documentFile = host.currentFile!!
                        // Falls back to the empty string when no password is stored for the file's
                        // path.
                        password = (
                            PasswordStore.getPassword(
                                host.currentFile!!.absolutePath
                            ) ?: str
                        )
                        typeDialog = 1
                        shareCallback = host
                    }
                    shareSheet.show(host.supportFragmentManager, "Modal Preview Bottom Sheet")
                }
            }
            1 -> {
                logEvent(
                    bundleOf("param" to str),
                    "click_documents_camera",
                )
                host.launchCamera(null)
            }
            2 -> {
                logEvent(
                    bundleOf("param" to str),
                    "click_documents_files",
                )
                host.launchImageSelection()
            }
            3 -> {
                // Going back is the only mode that logs no event.
                host.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                logEvent(
                    bundleOf("param" to str),
                    "click_documents_rename",
                )
                // The dialog works in the file's parent directory and starts from the name shown
                // in the toolbar.
                val renameDialog = RenameDialog(
                    host,
                    host.currentFile!!.parent!!,
                    host,
                )
                renameDialog.show(host.toolbarTextView.text.toString())
            }
        }
    }
}
