/*
 * Keeps the rating-prompt state in the default preferences. It stores when a prompt was last
 * shown, when it was dismissed, whether the app was rated and whether two one-time prompts have
 * appeared. Each timeTo check joins its own flag with a shared rule: at least an hour must pass
 * since the time updateLastShowTime recorded.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import androidx.preference.PreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PrefRate @Inject constructor(@ApplicationContext context: Context) {

    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    private var lastShowTime by pref.longDelegate("last_rate_show_time", 0L)
    var ratedCancelTime by pref.longDelegate("app_rate_cancel_time", 0L)
    private val isRatedDelegate = pref.booleanDelegate("app_rated", false)
    var isRated: Boolean
        get() = isRatedDelegate.getValue(this, ::isRated)
        set(value) = isRatedDelegate.setValue(this, ::isRated, true)
    private var isShowRateFirstScan by pref.booleanDelegate("is_first_scan_rate_shown", false)
    private var isShowRateEasyUse by pref.booleanDelegate("is_easy_use_rated", false)

    fun firstScanRateShowed() {
        isShowRateFirstScan = true
    }

    fun easyUseRateShowed() {
        isShowRateEasyUse = true
    }

    fun rated() {
        isRated = true
    }

    fun updateCancelTime() {
        ratedCancelTime = System.currentTimeMillis()
    }

    fun updateLastShowTime() {
        lastShowTime = System.currentTimeMillis()
    }

    fun timeToShowRateForFirstScan(): Boolean = !isShowRateFirstScan && allowShowRate()

    /**
     * The exit prompt also needs more than a day since the last dismissal; SHOW_RATING_TIMEOUT is
     * 1000*60*60*24 = 86,400,000 ms.
     */
    fun timeToShowRateOnExit(): Boolean = !isRated
            && allowShowRate()
            && (System.currentTimeMillis() - ratedCancelTime) > SHOW_RATING_TIMEOUT

    fun timeToShowRateEasyUse() = !isShowRateEasyUse && allowShowRate()

    fun isRateAllowed() = allowShowRate()

    /**
     * Example: after a prompt shown at T, this passes only when the clock exceeds T + 3,600,000
     * ms; with the stored default of 0 it passes at once.
     */
    private fun allowShowRate() =
        System.currentTimeMillis() - 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds > lastShowTime

    companion object {
        const val SHOW_RATING_TIMEOUT = 1000 * 60 * 60 * 24
    }

}
