/*
 * Runs an edit screen's leave flow through one callable class. With type 0 it handles a back press
 * by popping a fragment, finishing the screen, or showing a confirmation dialog. That dialog's
 * result goes to a second instance with type 1, which clears temporary files and finishes.
 */
package app.scan.base

import app.dialog.WarningDialogFragment
import app.resources2.StringIds

import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity

// type 0 handles the back press, any other type handles the confirmed leave result
class EditActivityHandler(private val activity: EditActivity, private val type: Int) : (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        when (type) {
            0 -> with(activity) {
                val fragmentManager = supportFragmentManager
                // Back stack entries are popped first
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else if (intent.getBooleanExtra("multi_mode", true)) {
                    finish()
                } else {
                    // Single scan mode asks before the unsaved document is dropped
                    val confirmBlock = EditActivityHandler(this, 1)
                    // The key matches the dialog's resultKey, so its result reaches confirmBlock,
                    // and the listener is tied to this activity's lifecycle; the type 1 branch
                    // ignores the bundle it receives.
                    supportFragmentManager.setFragmentResultListener("leave_confirm", this) { _, bundle -> confirmBlock(bundle) }
                    WarningDialogFragment().apply {
                        resultKey = "leave_confirm"
                        titleRes = StringIds.unsaved_document
                        confirmRes = StringIds.leave
                        descriptionRes = StringIds.msg_closing_scan_single
                    }.show(supportFragmentManager, "leave_confirm_dialog")
                }
            }

            else -> with(activity) {
                // Temporary files are cleared before finish, so they are dropped together with the
                // document.
                tempFilesHandler.clear()
                finish()
            }
        }
        // Both types return Unit to satisfy the Any return type.
        return Unit
    }
}
