/*
 * Injects the watermark document picker's Hilt fields from its generated component once the
 * activity's context becomes available.
 */
package callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkDocSelectActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkDocSelectActivity_GeneratedInjector

/**
 * Kind 2: the watermark document picker's fields are injected once, when its context is there.
 */
class WatermarkResultListener(private val activity: WatermarkDocSelectActivity, private val kind: Int) :
    OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        // The flag is set before injecting, so a second call for the same activity, even one made
        // during the injection, returns without injecting again.
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as WatermarkDocSelectActivity_GeneratedInjector).injectWatermarkDocSelectActivity(activity)
        }
    }
}
