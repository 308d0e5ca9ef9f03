package app.main

import app.resources2.ScannerApplication
import billing.BillingManager
import java.util.concurrent.atomic.AtomicBoolean

class BillingSetup (
    private val context: ScannerApplication,
    private val billingProvider: BillingManager
) {
    /**
     * Starts false for each BillingSetup instance, so the flag is per instance.
     */
    private val initialized = AtomicBoolean(false)

}
