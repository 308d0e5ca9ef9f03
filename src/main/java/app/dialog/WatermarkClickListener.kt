/*
 * Handles clicks in the watermark settings dialog. Index 0 logs a close event and dismisses, and
 * index 1 logs an ok event and dismisses. Any other index stores the clicked view's id as the
 * selected colour, refreshes the selection and reapplies the watermark.
 */
package app.dialog

import android.view.View
import app.proto.logEvent

class WatermarkClickListener(
    private val owner: WatermarkSettingsFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            when (index) {
                0 -> {
                    logEvent(null, "click_watermark_dialog_close")
                    dismiss()
                }

                1 -> {
                    logEvent(null, "click_watermark_dialog_ok")
                    dismiss()
                }

                else -> {
                    selectedColorId = view.id
                    updateColorSelection()
                    applyWatermark()
                }
            }

        }
    }

}
