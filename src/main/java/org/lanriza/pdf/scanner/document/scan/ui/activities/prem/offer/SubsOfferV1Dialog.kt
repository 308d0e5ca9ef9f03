/*
 * Shows a non-draggable bottom-sheet subscription offer and reports the user's choices to the host
 * activity as fragment results instead of closing the sheet itself. Once the view exists, it
 * fetches products for the remotely configured IDs, fills in the price and trial texts, and wires
 * the continue button to send "start_subscription" with the product ID. The close button,
 * cancellation and a premium state that turns true all go through closePaywall, which sends
 * "close_paywall". The continue button pulses in a loop, and each animation step waits until the
 * dialog is resumed.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem.offer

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
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.databinding.DialogOfferSubs1Binding
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.DialogBottomSheet
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume
import org.lanriza.pdf.scanner.document.scan.utils.logD
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PaywallConfig
import splitties.resources.color

@AndroidEntryPoint
class SubsOfferV1Dialog @Inject constructor() :
    DialogBottomSheet<DialogOfferSubs1Binding>(true) {

    @Inject lateinit var fireConfig: FireConfig

    /**
     * Latch that makes closePaywall send "close_paywall" at most once per instance, even when
     * close, cancel and a premium update all fire.
     */
    private var isClose = false

    /**
     * Lazy so the config is read only on first use in onViewCreated, after onAttach has injected
     * fireConfig; reading it at construction would touch an uninitialised lateinit.
     */
    private val offerConfig: PaywallConfig by lazy {
        fireConfig.getAppConfig().offer
    }

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach, which sets up the fragment's component, and before
        // any view callback reads fireConfig.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as SubsOfferV1Dialog_GeneratedInjector).injectSubsOfferV1Dialog(this)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        DialogOfferSubs1Binding.inflate(layoutInflater, container, false)

    override fun draggable() = false

    // Pulses the continue button, each step only while the dialog is resumed.
    private fun animateContinueBtn() {
        // One cycle scales up to 1.1 over 1000 ms, then back to 1 over 1000 ms, then restarts, so
        // a full pulse takes 2 seconds.
        lifecycle.invokeOnResume {
            binding.continueBtnBox.animate()
                .setInterpolator(LinearInterpolator())
                .scaleX(1.1f).scaleY(1.1f)
                .setDuration(1_000L)
                .withEndAction {
                    lifecycle.invokeOnResume {
                        binding.continueBtnBox.animate()
                            .setInterpolator(LinearInterpolator())
                            .scaleX(1f).scaleY(1f)
                            .setDuration(1_000L)
                            .withEndAction { animateContinueBtn() }
                            .start()
                    }
                }
                .start()
        }
    }

    private fun closePaywall() {
        if (isClose) {
            return
        }

        isClose = true
        requireActivity().supportFragmentManager.setFragmentResult(
            "close_paywall",
            bundleOf()
        )
    }

    /**
     * Routes every dismiss through closePaywall without calling the superclass, so removing the
     * sheet is left to whoever handles the result.
     */
    override fun dismiss() {
        closePaywall()
    }

    override fun onCancel(dialog: DialogInterface) {
        closePaywall()
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume because the dialog's window exists only once the dialog is shown.
        dialog?.window?.statusBarColor = color(R.color.colorBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Common.logFirebaseEvent("show_offer_v1")
        animateContinueBtn()
        binding.continueBtn.text = offerConfig.cta(requireContext())

        binding.close.setOnClickListener {
            Common.logFirebaseEvent("click_offer_v1_close")
            dismiss()
        }

        // If the fetch does not return Success, the texts keep their layout values and the
        // continue button gets no click listener.
        lifecycleScope.launch {
            val res = BillingProvider.fetchPremProducts(offerConfig.config.productIds)
            if (res is BillingProvider.ProductFetchResult.Success) {
                // Every product writes to the same views and listener, so with several IDs the
                // last product in the list is the one shown and bought.
                res.products.forEach { product ->
                    val periodStr = getString(product.period.nameStr)
                    // For example, a price of "$4.99" and a period string of "week" give
                    // "$4.99/week".
                    val bigPrice = "${product.formattedPrice}/${periodStr}"
                    val priceAndCancel =
                        getString(R.string.then_price_cancel_anytime, bigPrice)

                    val spannableString = SpannableString(priceAndCancel)
                    // Bolds the first occurrence of the price inside the formatted sentence. If it
                    // starts at index 5 with length 5, characters 5 to 9 are bold.
                    val from = priceAndCancel.indexOf(product.formattedPrice)
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        from,
                        from + product.formattedPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.priceText.text = spannableString
                    binding.trialText.text = requireContext().resources.getString(
                        R.string.try_n_days_fo_free,
                        product.trialPeriodDays.toString()
                    )
                    binding.continueBtn.setOnClickListener {
                        Common.logFirebaseEvent("click_offer_v1_continue")
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "start_subscription",
                            bundleOf("product_id" to product.productId)
                        )
                    }
                }
            }
        }

        // A premium state of true closes the offer through the same single-shot closePaywall path
        // as the close button.
        BillingProvider.premiumStateLiveData.observe(this) { premState ->
            logD {
                "premium state in offer dialog: isPremium = ${premState.isPremium}"
            }
            if (premState.isPremium) {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Each call creates a new instance, which gets its dependencies when it is attached.
         */
        fun show(fragmentManager: FragmentManager) {
            SubsOfferV1Dialog().show(fragmentManager, "subs_offer_1")
        }
    }

}
