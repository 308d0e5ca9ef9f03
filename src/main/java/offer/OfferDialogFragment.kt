/*
 * Shows a subscription offer in a bottom sheet and starts a purchase. The offer config is resolved
 * lazily from remote config and gives the button text and the product ids. Once product details
 * load, the last product fills the price and trial texts and sets the continue button's purchase
 * action. A pulse animation loops on the continue button while the dialog is resumed. Closing by
 * the close button or by cancel posts a close_paywall fragment result to the activity once.
 */
package offer

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseBottomSheetFragment
import app.proto.logEvent
import app.proto.whenResumed
import billing.BillingManager
import billing.Success
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogOfferSubs1Binding
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PaywallConfig

@AndroidEntryPoint
class OfferDialogFragment : BaseBottomSheetFragment<DialogOfferSubs1Binding>(true) {

    @Inject
    lateinit var fireConfig: FireConfig

    @Inject
    lateinit var billingProvider: BillingManager

    /**
     * Guards dismissPaywall so the close result goes out only once, even if the close button and a
     * cancel both fire.
     */
    private var dismissed = false

    // Resolves to the offer PaywallConfig
    private val paywallConfig by lazy(OfferSuspendAction(this, 0))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as OfferDialogFragment_GeneratedInjector).injectOfferDialogFragment(this)
    }

    override fun createContentBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = DialogOfferSubs1Binding.inflate(inflater, container, false)

    override fun shouldSkipCollapsed() = false

    override fun onResume() {
        super.onResume()
        dialog?.window?.statusBarColor = MaterialColors.getColor(context!!, android.R.attr.colorBackground, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent(bundleOf("param" to ""), "show_offer_v1")

        // Starts the pulsing animation of the continue button
        lifecycle.whenResumed(OfferSuspendAction(this, 1))

        binding.continueBtn.text = (paywallConfig as PaywallConfig).cta(requireContext())
        binding.close.setOnClickListener {
            dismissPaywall()
        }

        lifecycleScope.launch {
            // Only Success is handled; for any other result the texts stay as laid out and the
            // continue button gets no click action.
            when (val result = billingProvider.queryProductDetails((paywallConfig as PaywallConfig).config.productIds)) {
                is Success -> {
                    // Each product overwrites the same views and the same listener, so the last
                    // product in the list is the one shown and bought.
                    result.products.forEach { product ->
                        val string = requireContext().resources.getString(
                            R.string.then_price_cancel_anytime,
                            "${product.formattedPrice}/${getString(product.period.nameStr)}"
                        )
                        // For a price of $4.99 found at index 5, the bold span covers indices 5 to
                        // 10.
                        val start = string.indexOf(product.formattedPrice)
                        val text = SpannableString(string).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                start + product.formattedPrice.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        binding.priceText.text = text

                        binding.trialText.text = context!!
                            .resources
                            .getString(R.string.try_n_days_fo_free, product.trialPeriodDays.toString())

                        binding.continueBtn.setOnClickListener {
                            // Launched in the activity's scope, so the purchase coroutine is tied
                            // to the activity rather than to this dialog.
                            requireActivity().lifecycleScope.launch {
                                billingProvider.startPurchase(requireActivity(), product.productId, product.planId)
                            }
                        }
                    }
                }
            }
        }

        billingProvider.premiumStateLiveData.observe(this) {
        }
    }

    private fun dismissPaywall() {
        if (dismissed) return

        dismissed = true
        // Only a result is posted; the dialog is not dismissed here.
        requireActivity().supportFragmentManager.setFragmentResult("close_paywall", bundleOf())
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissPaywall()
    }
}
