/*
 * Reacts to a tap on a product row: it logs a click event keyed by the given product id, then
 * hands the product and the row's root view to the owning paywall fragment.
 */
package app.paywall

import android.view.View
import androidx.viewbinding.ViewBinding
import app.paywallv5.PaywallV5Fragment
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.billing.PremProduct
import org.lanriza.pdf.scanner.document.scan.databinding.ItemProductV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemProductV5Binding

/**
 * Mode 0 expects a V3 item binding and an owner that is a PaywallFragment; any other mode expects
 * a V5 item binding and a PaywallV5Fragment owner. A mismatch throws ClassCastException at the
 * cast. The logged id comes from the productId string, not from product.
 */
class ProductClickListener(private val productId: String, private val owner: BaseViewHolder, private val product: PremProduct, private val binding: ViewBinding, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = owner
        val product = product
        val binding = binding
        binding.apply {
            when (mode) {
                0 -> {
                    logEvent(null, "click_paywall_p_$productId")
                    (binding as ItemProductV3Binding).run {
                        val clickable = root
                        (adapter as PaywallFragment).updateState(product, clickable)
                    }
                }
                else -> {
                    logEvent(null, "click_paywall_p_$productId")
                    (binding as ItemProductV5Binding).run {
                        val clickable = root
                        (adapter as PaywallV5Fragment).selectProduct(product, clickable)
                    }
                }
            }
        }
    }

}
