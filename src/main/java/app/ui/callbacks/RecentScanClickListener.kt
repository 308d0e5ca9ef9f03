/*
 * Opens the QR scanner screen and finishes the activity that the clicked view belongs to.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanActivity

/**
 * Goes back to the scanner for another code; the result screen it was pressed on closes.
 */
class RecentScanClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // Expects the view's context to be the Activity itself; a wrapped context throws
        // ClassCastException.
        val activity = view.context as Activity
        activity.startActivity(Intent(activity, QRScanActivity::class.java))
        activity.finish()
    }
}
