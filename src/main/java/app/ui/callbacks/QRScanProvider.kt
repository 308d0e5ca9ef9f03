/*
 * Zero-argument function for QRScanActivity: type 0 returns PermissionHelper.from(activity), and
 * any other type returns l8_2.a(activity).
 */
package app.ui.callbacks

import app.bridge.l8_2
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanActivity
import s1.PermissionHelper

class QRScanProvider(private val activity: QRScanActivity, private val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> PermissionHelper.from(activity)
        else -> l8_2.a(activity)

    }
}
