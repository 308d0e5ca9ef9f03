/*
 * Handles a click in the problem dialog. Id 0 logs a "no" click and sends the "no_problems" result
 * through PaywallLogger with an empty bundle. Any other id logs "yes" and sends "have_problems".
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf
import app.proto.PaywallLogger
import app.proto.logEvent

class ProblemDialogClickListener(private val scope: AnyProblemDialog, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                logEvent(null, "click_problem_dialog_no")
                PaywallLogger.sendResult(
                    scope = scope,
                    action = "no_problems",
                    data = bundleOf()
                )
            }

            else -> {
                // Every nonzero id, negatives included, lands here and reports a problem.
                logEvent(null, "click_problem_dialog_yes")
                PaywallLogger.sendResult(
                    scope = scope,
                    action = "have_problems",
                    data = bundleOf()
                )
            }
        }
    }
}
