/*
 * A static-callable wrapper that forwards a bundle and an event name to the package's logEvent.
 */
package app.proto

import android.os.Bundle

/** The analytics logger under the name the merged handlers call. */
object AnalyticsLogger {
    @JvmStatic fun logEvent(bundle: Bundle?, event: String) = app.proto.logEvent(bundle, event)
}
