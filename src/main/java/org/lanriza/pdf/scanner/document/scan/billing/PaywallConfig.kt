/*
 * Converts a paywall setting of one integer and a string list to and from JSON with Gson, falling
 * back to default values when parsing fails.
 */
package org.lanriza.pdf.scanner.document.scan.billing

import com.google.gson.Gson

data class PaywallConfig(val default: Int = 0, val products: List<String> = emptyList()) {
    override fun toString() = Gson().toJson(this)
    companion object {
        fun fromJson(json: String): PaywallConfig {
            return try {
                Gson().fromJson(
                    json,
                    PaywallConfig::class.java
                )
            } catch (e: Exception) {
                // Any exception from Gson, such as for malformed JSON, yields zero and an empty
                // list instead of propagating.
                PaywallConfig()
            }
        }
    }
}
