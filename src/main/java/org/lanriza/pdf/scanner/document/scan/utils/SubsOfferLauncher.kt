/*
 * Shows the v1 subscription offer dialog to users without a subscription, at most once per day,
 * and only when remote config selects the "v1" template. The day it was shown is kept in the
 * default shared preferences under LAST_OPEN_DAY.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import java.util.Calendar
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.offer.SubsOfferV1Dialog
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig

class SubsOfferLauncher(
    private val activity: AppCompatActivity,
    private val fireConfig: FireConfig
) {

    private val pref = PreferenceManager.getDefaultSharedPreferences(activity)

    private fun saveLastShowDay(today: Int) {
        pref.edit {
            putInt(LAST_OPEN_DAY, today)
        }
    }

    /**
     * return true - if offer was shown and vice versa
     */
    fun show(): Boolean {
        val hasSubscription = BillingProvider.hasSubscription()
        // The default of -1 never equals a day of year (1 to 366), so the offer can show when
        // nothing is saved yet. Only the day of year is stored, so the same date in a later year
        // counts as already shown.
        val lastShowDay = pref.getInt(LAST_OPEN_DAY, -1)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        if (hasSubscription || lastShowDay == today
            || fireConfig.getAppConfig().offer.template != "v1"
        ) {
            return false
        }

        SubsOfferV1Dialog.show(activity.supportFragmentManager)
        saveLastShowDay(today)
        return true
    }

    companion object {
        const val LAST_OPEN_DAY = "last_open_day"
    }
}
