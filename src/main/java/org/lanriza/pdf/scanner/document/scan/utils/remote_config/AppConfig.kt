/*
 * Remote app settings read from JSON with Gson, where each Kotlin default is the value used when
 * the config can't be read, and toString writes the object back to JSON. Since every parameter has
 * a default, Gson can use the no-argument constructor, so keys absent from the JSON keep their
 * defaults.
 */
package org.lanriza.pdf.scanner.document.scan.utils.remote_config

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AppConfig(
    val paywall: PaywallConfig = PaywallConfig("v3"),
    val offer: PaywallConfig = PaywallConfig("v1"),
    @SerializedName("daily_share_page_limit")
    val dailySharePageLimit: Int = 5,
    @SerializedName("show_paywall_after_scan")
    val showPaywallAfterScan: Boolean = true,
    @SerializedName("show_inter_after_onboard_paywall")
    val showInterAfterOnboardPaywall: Boolean = true,
    @SerializedName("ad_show_appopen")
    val showAppopen: Boolean = false,
    @SerializedName("onboarding_screens")
    val onboardingNums: List<Int> = listOf(1, 2, 3)
) {

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        /**
         * An empty or broken app_config gives the built-in config.
         */
        fun fromJson(json: String): AppConfig = try {
            // Gson returns null for empty input, which is replaced by the default config.
            Gson().fromJson(json, AppConfig::class.java) ?: AppConfig()
        } catch (e: Exception) {
            // Any parse failure, such as malformed JSON or a value of the wrong type, also yields
            // the defaults.
            AppConfig()
        }
    }
}
