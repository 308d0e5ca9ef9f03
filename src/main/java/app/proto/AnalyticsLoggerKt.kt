/*
 * Sends each event to both Firebase Analytics and AppMetrica under the same name, creating the
 * shared Firebase instance in AnalyticsHolder on first use and reusing it after that.
 */
package app.proto

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import io.appmetrica.analytics.AppMetrica
import tracking.AnalyticsHolder

fun logEvent(bundle: Bundle? = null, event: String) {
    // Both services get the same name with dots turned into underscores, so "screen.open" is sent
    // as "screen_open".
    val eventCode = event.replace('.','_')
    // the analytics instance is created once, on first use
    if (AnalyticsHolder.analytics == null) {
        synchronized(AnalyticsHolder.lock) {
            // This second check inside the lock stops two threads that both saw null from each
            // creating an instance.
            if (AnalyticsHolder.analytics == null) {
                val app = FirebaseApp.getInstance()
                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext)
            }
        }
    }
    AnalyticsHolder.analytics!!.logEvent(eventCode, bundle)
    // When no bundle is given, AppMetrica gets null for the attributes as well.
    AppMetrica.reportEvent(eventCode, bundle?.toMap())
}
