/*
 * Provides one injected singleton that opens the private "free_share" preferences file and carries
 * the remote config and billing manager alongside it for callers.
 */
package app.main

import android.content.Context
import android.content.SharedPreferences
import app.resources2.ScannerApplication
import billing.BillingManager
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FreeSharePrefs @Inject constructor(
    context: ScannerApplication,
    val fireConfig: FireConfig,
    val billingProvider: BillingManager,
) {
    /**
     * Opened once at construction and shared by every user of the singleton.
     */
    val pref: SharedPreferences = context.getSharedPreferences(
        "free_share",
        Context.MODE_PRIVATE
    )
}
