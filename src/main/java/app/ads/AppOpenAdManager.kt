package app.ads

import android.app.Application
import billing.BillingManager
import javax.inject.Inject
import javax.inject.Singleton
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig

/**
 * The app-open ad's manager that the splash screen receives, with what it decides on: the remote
 * config and the premium state.
 */
@Singleton
class AppOpenAdManager @Inject constructor(
    val application: Application,
    val fireConfig: FireConfig,
    val billingManager: BillingManager
)
