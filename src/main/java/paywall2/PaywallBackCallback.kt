/*
 * Handles Back on a paywall: outside onboarding it logs the close tap and runs closePaywall;
 * during onboarding it does nothing.
 */
package paywall2

import androidx.activity.OnBackPressedCallback
import app.proto.logEvent

internal class PaywallBackCallback (
    private val onboardingStart: Boolean,
    private val activity: PaywallActivity<*>
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if(!onboardingStart) {
            logEvent(null, "click_paywall_close")
            activity.closePaywall()
        }
    }
}
