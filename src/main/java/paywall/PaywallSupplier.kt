/*
 * One function type serving three uses chosen by mode: the paywall config for a lazy delegate, a
 * carousel adapter tied to the fragment's child fragment manager and lifecycle, and the continue
 * action, which returns Unit.
 */
package paywall

import app.proto.logEvent

class PaywallSupplier<T : Any>(private val fragment: PaywallFragment, private val mode: Int) :
    () -> T {
    override fun invoke(): T {
        return when (mode) {
            0 -> fragment.fireConfig.getAppConfig().paywall as T
            1 -> CarouselAdapter(fragment.childFragmentManager, fragment.lifecycle) as T
            else -> {
                val product = fragment.selectedProduct
                // Without a selected product, neither the subscription nor the logs happen.
                if (product != null) {
                    val productId = product.productId
                    with(fragment) {
                        startSubscription(productId)
                        logEvent(null, "click_paywall_continue")
                        logEvent(null, "click_paywall_cont_$productId")
                    }
                }
                Unit as T
            }
        }
    }
}
