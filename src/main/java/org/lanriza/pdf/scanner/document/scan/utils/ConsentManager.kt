/*
 * Shows the Google UMP consent form when it is required, and skips it for subscribers. showConsent
 * guards against re-entry with an atomic flag, requests updated consent info, then loads the form
 * and shows it if needed. dismissConsent runs once on every path: subscriber, already in progress,
 * form closed or failed, or info update failure. Only the failure path clears the flag.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider

@Singleton
class ConsentManager @Inject constructor(@ApplicationContext private val context: Context) {

    private val isProcess: AtomicBoolean = AtomicBoolean(false)

    fun showConsent(activity: Activity, dismissConsent: () -> Unit = { }) {
        // Subscribers skip consent entirely and are released at once.
        if (BillingProvider.hasSubscription()) {
           dismissConsent.invoke()
            return
        }
        // Only the first caller wins the compareAndSet. Concurrent or later callers are released
        // straight away.
        if (!isProcess.compareAndSet(false, true)) {
            dismissConsent.invoke()
            return
        }

        // Consent info uses the application context, while the request and the form need the
        // activity.
        val consentInformation = UserMessagingPlatform.getConsentInformation(context)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentForm.OnConsentFormDismissedListener { loadAndShowError ->
                        Log.w("PDFSCN", String.format("%s: %s", loadAndShowError?.errorCode, loadAndShowError?.message))
                        dismissConsent.invoke()
                    }
                )
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError ->
                // Consent info update failed.
                Log.w("PDFSCN", String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
                // Clearing the flag lets a later call retry. On the success path it stays set, so
                // the form is not requested again in this process.
                isProcess.set(false)
                dismissConsent.invoke()
            }
        )
    }
}
