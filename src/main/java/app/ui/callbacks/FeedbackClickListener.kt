/*
 * Handles the feedback screen's buttons by type. Type 0 closes the screen. Any other type requires
 * a checked chip, then emails the typed text and the chip labels, and closes the screen a second
 * later.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.proto.FeedbackMailer
import app.proto.checkedChipTexts
import app.proto.logEvent
import app.proto.whenResumed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity

class FeedbackClickListener(private val activity: FeedbackActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> activity.finish()
            else -> {
                // With no chip checked, nothing is sent and only the warning text appears.
                if (activity.viewBinding.chipBox.getCheckedChipIds().isEmpty()) {
                    activity.viewBinding.warnText.visibility = View.VISIBLE
                } else {
                    logEvent(null, "click_feedback_submit")
                    val feedback = activity.viewBinding.editText.text?.toString() ?: ""
                    // The body is the typed text, blank lines, then one bulleted line per checked
                    // chip, e.g. "• Slow".
                    val selectedChips = activity.viewBinding.chipBox.checkedChipTexts()
                        .joinToString("\n") { "• $it" }
                    FeedbackMailer.sendFeedbackEmail(
                        context = activity,
                        subject = "PDF Scanner Feedback",
                        message = "$feedback\n\n\n\n$selectedChips"
                    )
                    // The delayed finish runs in lifecycleScope, so it is cancelled if the
                    // activity is destroyed first; after one second it finishes through
                    // whenResumed on the activity's lifecycle.
                    activity.lifecycleScope.launch {
                        delay(1_000)
                        activity.lifecycle.whenResumed {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
