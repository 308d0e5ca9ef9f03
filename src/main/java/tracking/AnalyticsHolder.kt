/*
 * @Volatile makes a write done under lock visible to threads that read analytics without it.
 */
package tracking

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The one FirebaseAnalytics instance that logEvent reports to, made on first use under lock.
 */
object AnalyticsHolder {
    @Volatile
    var analytics: FirebaseAnalytics? = null

    val lock = Any()
}
