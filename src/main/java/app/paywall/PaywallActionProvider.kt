/*
 * Supplies paywall actions for one fragment: mode 0 returns the paywall config value, and any
 * other mode stores the current product's id as the subscription and logs two continue-click
 * events.
 */
package app.paywall

import app.proto.logEvent

class PaywallActionProvider(private val owner: PaywallFragment, private val mode: Int): () -> Any? {
    override fun invoke() = with(owner) {
        when (mode) {
            0 -> {
                fireConfig.config().paywall
            }
            else -> {
                // A null current state does nothing and still returns Unit.
                currentState?.run {
                    setSubsId(subId = productId)
                    logEvent(null, "click_paywall_continue")
                    logEvent(null, "click_paywall_cont_$productId")
                }
                Unit
            }
        }
    }
}
