/*
 * Routes clicks from the feedback thank-you dialog to its fragment: index 0 logs a
 * click_feedback_thx_ok event and closes the dialog, and any other index only closes it.
 */
package app.dialog

import android.view.View
import app.proto.logEvent

class FeedbackThankClickListener(
    private val owner: FeedbackThankDialogFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            when (index) {
                0 -> {
                    logEvent(
                        null,
                        "click_feedback_thx_ok"
                    )
                    closeDialog()
                }

                else -> {
                    closeDialog()
                }

            }

        }
    }

}
