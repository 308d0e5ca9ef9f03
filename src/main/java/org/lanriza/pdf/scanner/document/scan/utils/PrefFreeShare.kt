/*
 * Tracks how many pages have been shared today and compares that count with a daily limit taken
 * from remote config. The count and the day it belongs to live in a private preferences file.
 * Before comparing, isReached clears the count when the stored day differs from today; on the
 * first run the stored day is -1, so the count is cleared then too. isReached returns false for
 * subscribers.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import androidx.core.content.edit
import java.util.Calendar
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig

@Singleton
class PrefFreeShare @Inject constructor(
    @ApplicationContext context: Context,
    private val fireConfig: FireConfig
) {

    private val pref = context.getSharedPreferences("free_share", Context.MODE_PRIVATE)
    /**
     * Read on each access, so a changed remote value applies at the next check.
     */
    private val dailyLimit get() = fireConfig.getAppConfig().dailySharePageLimit

    private val sharedCount: Int
        get() = pref.getInt("shared_count", 0)

    private fun clearSharedCount() {
        pref.edit { putInt("shared_count", 0) }
    }

    // Resets the stored count when a new day starts; -1 for subscribers
    private fun sharedCount(): Int {
        if (BillingProvider.hasSubscription()) return -1
        if (isNewDay()) {
            updateLastDay()
            clearSharedCount()
        }
        return sharedCount
    }

    fun addSharedCount(count: Int) {
        pref.edit { putInt("shared_count", sharedCount + count) }
    }

    fun isReached(nextPageCount: Int): Boolean {
        if (BillingProvider.hasSubscription()) return false
        val count = sharedCount() + nextPageCount
        // The limit counts as reached when it is met, not only when it is exceeded: with a limit
        // of 10, 7 shared today and 3 next pages, the count is 10 and the result is true.
        return count >= dailyLimit
    }

    private fun isNewDay(): Boolean =
        getToday() != pref.getInt("last_day", -1)

    private fun updateLastDay() {
        pref.edit { putInt("last_day", getToday()) }
    }
}

// Today's date as one number (year * 1000 + day of the year), so a new day compares unequal.
private fun getToday(): Int = Calendar.getInstance().let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) }
