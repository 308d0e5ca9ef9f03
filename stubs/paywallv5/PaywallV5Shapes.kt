// Compile-time shape of another version's paywall (V3/V5) that unreached cases 10-16 of callbacks/CallbackDispatcher
// name; nothing constructs it (the program opens ui/fragments/paywall PayWallFragmentV1-V4).
package paywallv5

import android.view.View
import billing.Product
import paywall.PaywallCta

abstract class PaywallV5Fragment : androidx.fragment.app.Fragment() {
    abstract val paywallConfig: PaywallCta
    abstract val products: List<Product>
    abstract fun selectProduct(product: Product, view: View?)
    abstract fun useVB(block: Any?)
}

class PaywallV5ClickListener(val fragment: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {}
}
