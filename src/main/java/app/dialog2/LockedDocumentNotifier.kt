/*
 * Shows the doc_locked toast, sends an "update_dirs" local broadcast, then calls refreshLock,
 * using the app context when the fragment has none.
 */
package app.dialog2

import splitties.init.appCtx
import app.bridge.ToastUtil
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast
import app.resources2.StringIds

class LockedDocumentNotifier(
    private val fragment: SetPasswordDialogFragment,
) {
    suspend fun run() {
        val docLocked = StringIds.doc_locked
        val ctx = fragment.getContext()
        ToastUtil.makeText(
            ctx ?: appCtx,
            docLocked,
        ).show()
        (ctx ?: appCtx).sendLocalBroadCast(
            "update_dirs",
        )
        fragment.refreshLock()
    }
}
