/*
 * Handles the buttons on the OCR result screen, each instance fixed to one action by type. Share
 * and copy both log an event and then read whatever ocrEditText holds at click time, so text the
 * user edited is what leaves the screen.
 */
package app.ui.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import splitties.init.appCtx
import app.bridge.ToastUtil
import app.proto.ContextUtils
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityOcrCompleteBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.OcrCompleteActivity

// 0 -> close, 1 -> share, any other value -> copy
class OcrCompleteClickListener(
    val activity: OcrCompleteActivity,
    val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                logEvent(null, "click_ocr_recognized_text_share")
                val text = (activity.requireBinding() as ActivityOcrCompleteBinding).ocrEditText.text
                // A null text is shared as an empty string, so the share sheet still opens.
                ContextUtils.shareText(activity, text?.toString() ?: "", "Share recognized text")
            }
            else -> {
                logEvent(null, "click_ocr_recognized_text_copy")
                val text = (activity.requireBinding() as ActivityOcrCompleteBinding).ocrEditText.text
                // With null text nothing reaches the clipboard, yet the confirmation toast below
                // still shows.
                if (text != null) {
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE, looked up through the
                    // application context.
                    val clipboard = appCtx.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("OCR", text.toString()))
                }
                ToastUtil.makeText(activity, "Text copied").show()
            }
        }
    }
}
