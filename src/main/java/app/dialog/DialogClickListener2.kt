/*
 * Each click reads the owner dialog's binding, so the owner's view must still exist when the
 * listener fires. A blank entry shows a toast and gives the field an error background instead of
 * sending anything. A non-blank one is mailed together with the checked chip labels, then the
 * submit is logged and the dialog closes.
 */
package app.dialog

import android.view.View
import app.bridge.ToastUtil
import app.proto.AnalyticsLogger
import app.proto.AppContext
import app.proto.FeedbackMailer
import app.proto.checkedChipTexts
import app.resources2.DrawableResources
import app.resources2.StringIds

/** Click handlers of the new tool request dialog: mode 0 dismisses it, any other mode submits the request. */
internal class DialogClickListener2(private val owner: NewToolRequestDialog, private val mode: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> {
                    owner.dismiss()
                }
                else -> {
                    val fragment = owner
                    // A null editable is treated as empty text, so it takes the blank-input path.
                    val text = fragment.binding.editText.text ?: ""
                    if (text.isBlank()) {
                        // The fragment's context can be null once it is detached, so the app-wide
                        // context is used as a fallback for the toast.
                        ToastUtil.makeToast(fragment.context ?: AppContext.get(), StringIds.enter_feature_would_you_need).show()
                        fragment.binding.editText.setBackgroundResource(DrawableResources.round_background_stroked_12_error)
                    } else {
                        val chipBox = fragment.binding.chipBox

                        // Example: with chips "OCR" and "Sign" checked and the text "batch", the
                        // body is "OCR\nSign\n\nbatch". With no chip checked, the body starts with
                        // "\n\n".
                        val ct = "${chipBox.checkedChipTexts().joinToString("\n"){ it}}\n\n$text"
                        FeedbackMailer.sendFeedbackEmail(
                            fragment.requireContext(),
                            "PDF Scanner Feature request",
                            ct
                        )
                        AnalyticsLogger.logEvent(null, "click_feature_request_submit")
                        fragment.dismiss()
                    }
                }
            }
        }
    }
