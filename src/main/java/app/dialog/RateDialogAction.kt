/*
 * Callable that shows the rate dialog, tagged "rate_dialog", and sets its isFinishActivityByExit
 * flag from showOnStart.
 */
package app.dialog

import androidx.appcompat.app.AppCompatActivity

class RateDialogAction(
    val activity: AppCompatActivity,
    val showOnStart: Boolean,
) : () -> Unit {
    override fun invoke() {
        RateDialogFragment().apply { isFinishActivityByExit = showOnStart }
            .show(activity.supportFragmentManager, "rate_dialog")
    }
}
