package paywall2

import androidx.fragment.app.h0_2
import app.proto.AnalyticsLogger

internal class PaywallBackCallback (
    private val onboardingStart: Boolean,
    private val activity: PaywallActivity<*>
) : (h0_2) -> Unit {
    override fun invoke(callback: h0_2) {
        // During the onboarding paywall, Back does nothing; otherwise it logs the close and
        // closes.
        if(!onboardingStart) {
            AnalyticsLogger.logEvent(null, "click_paywall_close")
            activity.closePaywall()
        }
    }
}
