// Compile-time shape of another version's paywall (V3/V5) that unreached cases 10-16 of callbacks/CallbackDispatcher
// and ArrowAnimator mode 0 name; nothing constructs it (the program opens ui/fragments/paywall PayWallFragmentV1-V4).
package paywall

import android.content.Context
import android.view.View
import billing.Product

abstract class PaywallV3Fragment : androidx.fragment.app.Fragment() {
    abstract val paywallConfig: PaywallCta
    abstract val products: List<Product>
    abstract fun selectProduct(product: Product, view: View?)
    abstract fun useVB(block: Any?)
}

interface PaywallCta {
    fun cta(context: Context, productId: String): CharSequence
}

class TrialStateBinder(val allTrial: Boolean, val noneTrial: Boolean, val fragment: Any?, val kind: Int)
