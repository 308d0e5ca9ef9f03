/*
 * Carries out the document context-menu action chosen by actionId, reading the document, callbacks
 * and injected services from the owning DocumentMenuFragment. Every branch first logs a click
 * event, then opens a follow-up dialog or starts a print export, and finally dismisses the menu.
 * Follow-up dialogs are shown on the owner's parentFragmentManager rather than its child manager,
 * so they outlive the menu's dismissal.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf
import app.ui.callbacks.BaseActivity
import app.proto.logEvent
import app.dialog2.SetPasswordDialogFragment
import app.main.PasswordStore
import app.valnolia.ValnoLiaDialogs
import app.convert.WatermarkedImageCompressor
import app.dialog2.PasswordPurpose
import files.JpgFile
import org.lanriza.pdf.scanner.document.scan.R
import rename.RenameDialog
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.DeleteDialogFragment

class DocumentMenuClickListener(
    val owner: DocumentMenuFragment,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ids 0 to 5 match the listener fields in DocumentMenuFragment. The print button passes 6,
        // which falls to the else branch, as would any unlisted id.
        when(actionId) {
            0 -> with(owner) {
                logEvent(bundleOf("param" to ""), "click_contextmenu_share")

                val dialog = ShareExportSheet().apply {
                    documentFile = this@with.getDocument().file
                    // The share sheet receives documentName, read from the menu's "password"
                    // argument; the export branch below sets no password.
                    password = documentName
                    typeDialog = 1
                    shareCallback = callback
                }

                dialog.show(parentFragmentManager, "Modal Preview Bottom Sheet")
                dismiss()
            }
            1 -> with(owner) {
                logEvent(bundleOf("param" to ""), "click_contextmenu_export")
                val dialog = ShareExportSheet().apply {
                    documentFile = this@with.getDocument().file
                    typeDialog = 0
                    shareCallback = callback
                }

                dialog.show(parentFragmentManager, "Modal Preview Bottom Sheet")
                dismiss()
            }
            2 -> with(owner) {
                logEvent(bundleOf("param" to ""), "click_contextmenu_rename")
                // Throws ClassCastException if the attached host is not a BaseActivity, and
                // parent!! throws if the document file has no parent directory.
                val activity = listener as BaseActivity<*>
                RenameDialog(activity, getDocument().file.parent!!, activity).show(getDocument().name)
                dismiss()

            }
            3 -> with(owner) {
                logEvent(bundleOf("param" to ""), "click_contextmenu_delete")
                // A JpgFile gets the file wording; every other entry, such as a Directory, gets
                // the folder wording.
                val titleId = if(getDocument() is JpgFile) R.string.lbl_delete_file else R.string.lbl_delete_folder
                val msgId = if(getDocument() is JpgFile) R.string.quest_delete else R.string.quest_delete_folder
                val title = getString(titleId)
                val message = getString(msgId)
                // The path is merged into the same arguments bundle as title and message, so the
                // delete dialog reads all three keys from one bundle.
                val extras = bundleOf("path" to getDocument().path)
                DeleteDialogFragment().apply {
                    arguments = bundleOf("title" to title, "message" to message)
                    arguments?.putAll(extras)
                }.show(parentFragmentManager, "delete_file")
                dismiss()
            }
            4 -> with(owner) {
                logEvent(bundleOf("param" to ""), "click_contextmenu_lock")

                val path = getDocument().path
                // A document that already has a stored password opens the prompt for removing it;
                // one without a password opens the dialog for setting one.
                if (PasswordStore.hasPassword(path)) {
                    ValnoLiaDialogs.show(
                        parentFragmentManager,
                        uri = path,
                        resultKey = "enter_doc_pass",
                        lockType = PasswordPurpose.DocRemovePass
                    )
                } else {
                    SetPasswordDialogFragment().apply {
                        arguments = bundleOf("path" to path)
                    }.show(parentFragmentManager, "set_password")
                }

                dismiss()

            }
            5 -> with(owner) {
                logEvent(bundleOf("param" to ""), "click_contextmenu_move")
                val docPath = getDocument().path
                FolderSelectDialogFragment().apply {
                    arguments = bundleOf("arg_doc_path" to docPath)
                }.show(parentFragmentManager, "progress")
                dismiss()
            }
            else -> with(owner) {
                logEvent(bundleOf("param" to ""), "click_contextmenu_print")
                // Pages are ordered by the injected sorter and exported to print.pdf in the cache
                // directory, the same path for every print. callback!! throws if the menu has
                // already been detached.
                val sorted = getDocument().files(sorter)
                val tempFile = File(requireContext().cacheDir, "print.pdf")
                val service = WatermarkedImageCompressor(requireContext(), billingProvider, callback!!)

                service.startExport(sorted, tempFile, 100, 2)

                dismiss()
            }
        }
    }
}
