/*
 * Zero-argument factory for WatermarkActivity: type 0 builds a new WatermarkDrawable, and any
 * other type builds a WatermarkAdapter over the activity's watermarkSettings as read at call time.
 */
package app.ui.callbacks

import org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkActivity
import app.adapters.WatermarkAdapter
import app.watermark.WatermarkDrawable

class WatermarkProvider(private val activity: WatermarkActivity, private val type: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> WatermarkDrawable(activity)
        else -> WatermarkAdapter(activity, activity.watermarkSettings)

    }
}
