/*
 * A success listener that maps a module availability response to an AvailabilityStatus and resumes
 * the waiting coroutine with it.
 */
package ocr

import android.os.Build
import app.proto.logEvent
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AvailabilityCallback(
    private val owner: OcrManager,
    private val continuation: Continuation<AvailabilityStatus>
) : (ModuleAvailabilityResponse) -> Unit {

    override fun invoke(response: ModuleAvailabilityResponse) {
        val availability = if (response.areModulesAvailable())
            AvailabilityStatus.Present
        else
            AvailabilityStatus.NotAvailable

        // Only a positive answer sets the flag, so after a negative one a later check queries
        // again.
        if (availability == AvailabilityStatus.Present) {
            owner.ocrAvailable = true
        }

        if (availability == AvailabilityStatus.NotAvailable) {
            // The event records the manufacturer, model and SDK level.
            val model = """${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}"""
            logEvent(null, "ocr_notavailable: $model")
        }

        StatusLog(availability, 0)

        // This must happen exactly once, because resuming a continuation a second time throws.
        continuation.resume(availability)
    }
}
