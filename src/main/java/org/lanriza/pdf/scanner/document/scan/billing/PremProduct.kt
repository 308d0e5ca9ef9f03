/*
 * Describes one purchasable product by its price and subscription details, with a nested period
 * enum that pairs a display string resource with a day count and can be parsed from a billing
 * period code.
 */
package org.lanriza.pdf.scanner.document.scan.billing

import androidx.annotation.StringRes
import org.lanriza.pdf.scanner.document.scan.R

data class PremProduct(
    val productId: String,
    val price: Float,
    val formattedPrice: String,
    val isSubs: Boolean,
    val period: Period = Period.Month,
    val trialPeriodDays: Int = 0,
    val planId: String = ""
) {
    /**
     * True only for a positive trial length, so the default 0 and any negative value both mean no
     * trial.
     */
    val hasTrialPeriod: Boolean get() = trialPeriodDays > 0

    enum class Period(@StringRes val nameStr: Int, val days: Int) {
        Week(R.string.week, 7),
        /**
         * Months count as a flat 30 days, so Month3 and Month6 are exact multiples of Month.
         */
        Month(R.string.month, 30),
        Month3(R.string.month3, 90),
        Month6(R.string.month6, 180),
        Year(R.string.year, 365),
        /**
         * Also the fallback in from, so a code not listed there, such as "P2W", maps here.
         */
        Lifetime(R.string.lifetime, 1000);

        companion object {
            // Maps an ISO-8601 billing period; anything unknown counts as lifetime.
            fun from(per: String) = when (per) {
                "P1M" -> Month
                "P1W" -> Week
                "P1Y" -> Year
                "P3M" -> Month3
                "P6M" -> Month6
                else -> Lifetime
            }
        }
    }
}
