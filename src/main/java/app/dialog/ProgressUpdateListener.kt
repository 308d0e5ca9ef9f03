/*
 * Routes a progress fragment result: kind 0 reads progress (default 0) and redraws it against
 * initalMax, and any other kind dismisses the dialog.
 */
package app.dialog

import android.os.Bundle

class ProgressUpdateListener(
    private val dialog: ProgressDialogFragment2,
    private val kind: Int
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val progress = bundle.getInt("progress", 0)
                dialog.updateProgress(dialog.initalMax, progress)
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
