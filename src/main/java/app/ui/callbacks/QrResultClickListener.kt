/*
 * Handles the two buttons on the QR result screen. Mode 0 shares the decoded text, and any other
 * mode opens it as a Uri with a VIEW intent. Each click logs its own analytics event first.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.proto.ContextUtils
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanResultActivity

class QrResultClickListener(
    private val activity: QRScanResultActivity,
    private val result: String,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val c = result
        val b = activity

        when (mode) {
            0 -> {
                logEvent(null, "click_qtcode_result_share")
                ContextUtils.shareText(b, c, "Share QR result text")
            }
            else -> {
                logEvent(null, "click_qtcode_result_browse")
                // Text that no app can view throws ActivityNotFoundException, which is only
                // printed.
                try {
                    b.startActivity(Intent("android.intent.action.VIEW", Uri.parse(c)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
