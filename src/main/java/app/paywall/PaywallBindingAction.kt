/*
 * Applies one of two setups to a paywall view binding, chosen by the mode given at construction.
 */
package app.paywall

import android.view.Gravity
import androidx.core.view.isVisible
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.paywall.PaywallViewBinding

internal class PaywallBindingAction(
    private val fragment: PaywallViewFragment,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The argument must be a PaywallViewBinding, or the cast throws ClassCastException.
     */
    override fun invoke(viewBinding: Any?) {
        when (mode) {
            0 -> {
                val binding = viewBinding as PaywallViewBinding
                val closeButton = binding.close
                // NO_GRAVITY puts the close button on a random side.
                fragment.positionCloseButton(closeButton, Gravity.NO_GRAVITY)
            }
            else -> {
                val binding = viewBinding as PaywallViewBinding

                binding.progressBar.isVisible = true

                // Each listener gets the fragment and an index: 0 privacy, 1 terms, 2 continue.
                binding.privacy.setOnClickListener(PaywallClickListener(fragment, 0))

                binding.terms.setOnClickListener(PaywallClickListener(fragment, 1))

                binding.continueBtn.setOnClickListener(PaywallClickListener(fragment, 2))
            }
        }
    }
}
