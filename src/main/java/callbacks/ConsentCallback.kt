/*
 * Listens to a User Messaging Platform consent update and routes both outcomes through
 * ConsentErrorLogger, which ends in onDone. target is cast per outcome, to Activity on success and
 * to BillingSetup on failure, so a wrong target throws ClassCastException.
 */
package callbacks

import android.app.Activity
import app.main.BillingSetup
import app.main.ConsentErrorLogger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The two outcomes of the consent update that MainActivity starts. Kind 5 (target: the activity)
 * shows the consent form when one is required; kind 6 (target: the consent setup) takes a failed
 * update and lets a later start try again. Both end in onDone.
 */
class ConsentCallback(
    private val target: Any,
    private val kind: Int,
    private val onDone: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateSuccess() {
        // The form opens only when consent is required; the listener gets a null error when
        // nothing went wrong, and it is still passed on so that onDone runs.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as Activity) { error ->
            ConsentErrorLogger(onDone).logConsentError(error)
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        (target as BillingSetup).initialized.set(false)
        // initialized is cleared before logging, so the setup already counts as not done by the
        // time onDone runs.
        ConsentErrorLogger(onDone).logConsentError(error)
    }
}
