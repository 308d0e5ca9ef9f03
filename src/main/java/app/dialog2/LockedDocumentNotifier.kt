package app.dialog2

import app.proto.ComponentOwnerHelper
import app.bridge.ToastUtil
import app.proto.UpdateNotifier
import app.resources2.StringIds

class LockedDocumentNotifier(
    private val fragment: SetPasswordDialogFragment,
) {
    suspend fun run() {
        val docLocked = StringIds.doc_locked
        // Falls back to the application context for the toast when the fragment has no context.
        val ctx = fragment.getContext()
        ToastUtil.make(
            ctx ?: ComponentOwnerHelper.appContext(),
            docLocked,
        ).show()
        // Sends "update_dirs" before the lock state is refreshed.
        UpdateNotifier.send(
            fragment.requireContext(),
            "update_dirs",
        )
        fragment.refreshLock()
    }
}
