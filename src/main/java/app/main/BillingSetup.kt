/*
 * Holds the application and billing manager as one injected singleton, plus a flag for whether
 * setup has run.
 */
package app.main

import app.resources2.ScannerApplication
import billing.BillingManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingSetup @Inject constructor (
    val context: ScannerApplication,
    val billingProvider: BillingManager
) {
    /**
     * Starts false; because it is atomic, threads can test and set it without a lock.
     */
    val initialized = AtomicBoolean(false)

}
