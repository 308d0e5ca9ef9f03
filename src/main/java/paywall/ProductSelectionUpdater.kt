/*
 * Applied to the V5 paywall binding when a product row is picked: row selection and the payment
 * note.
 */
package paywall

import android.view.View
import androidx.core.view.forEach
import app.resources2.StringIds
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding

/**
 * The V5 paywall's product-row step, written from its caller (PaywallFragment.selectProduct) after
 * PayWallFragmentV3.select: only the chosen row shows selected, and noPayment tells whether the
 * plan starts with a free trial. The trial switch itself is set by app.paywall.PaywallTrialSwitchBinder.
 */
class ProductSelectionUpdater(
    private val hasTrial: Boolean,
    private val view: View,
    fragment: PaywallFragment,
    mode: Int
) : (FragmentPayWallV5Binding) -> Unit {
    override fun invoke(binding: FragmentPayWallV5Binding) {
        // Every other child of productBox is cleared, so exactly one row is selected when view is
        // one of them, none otherwise.
        binding.productBox.forEach { it.isSelected = it == view }
        // Trial plans get the no-payment wording, all others only the cancel-anytime line.
        binding.noPayment.setText(if (hasTrial) StringIds.no_payment_cancel_anytime else StringIds.cancel_anytime)
    }
}
