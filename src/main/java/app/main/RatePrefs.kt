/*
 * Keeps rating prompt state in the default preferences through property delegates, each keyed by
 * its preference name.
 */
package app.main

import app.resources2.ScannerApplication
import com.google.android.gms.internal.measurement.e4_2
import app.proto.ResourceLookup
import shared.DelegateHolder

class RatePrefs(app: ScannerApplication) {

    private val preferences = ResourceLookup.defaultPreferences(app)

    private var lastShowTime by DelegateHolder(preferences, 18, "last_rate_show_time")

    private var ratedCancelTime by DelegateHolder(preferences, 18, "app_rate_cancel_time")

    private var isRated by e4_2(1, preferences, "app_rated", false)

    var isShowRateFirstScan  by e4_2(1, preferences, "is_first_scan_rate_shown", false)

    var isShowRateEasyUse  by e4_2(1, preferences, "is_easy_use_rated", false)

    /**
     * Always false, so shouldShowFirstScanRate returns false whatever isShowRateFirstScan holds.
     */
    val isRateAllowed: Boolean
        get() = false

    fun shouldShowFirstScanRate(): Boolean {
        return !isShowRateFirstScan && isRateAllowed
    }
}
