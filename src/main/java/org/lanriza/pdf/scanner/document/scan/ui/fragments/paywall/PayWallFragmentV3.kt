/*
 * Shows a subscription paywall that loads products from BillingProvider, draws one selectable card
 * per product and starts a subscription for the chosen one. After products load, cards are
 * inflated into productBox in list order, so a product's index in productList is also its card's
 * index in productBox; select, setupSavePercent and switchTrial all rely on this. currentProduct
 * holds the selection, and setting it rewrites the call-to-action text. The trial switch and the
 * cards stay in step: select sets the switch from the product, and switchTrial picks a product
 * from the switch. Decorative arrow and glare animations run alongside.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.billing.PremProduct
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemProductV3Binding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import javax.inject.Inject
import kotlin.math.min

@AndroidEntryPoint
class PayWallFragmentV3 :
    AbstractPayWallFragment<FragmentPayWallV3Binding>() {

    companion object {
        fun create(bundle: Bundle?) = PayWallFragmentV3().apply { arguments = bundle }
    }

    /**
     * Changing the selection also changes the continue label through the setter; assigning null
     * keeps the old label.
     */
    private var currentProduct: PremProduct? = null
        set(value) {
            field = value
            // Update the call-to-action text for the newly selected product
            value?.let {
                useVB {
                    continueText.text = paywallConfig.cta(requireContext(), it.productId)
                }
            }
        }
    private var productList: List<PremProduct> = emptyList()

    @Inject
    lateinit var fireConfig: FireConfig

    /**
     * Read once on first access and cached, so fireConfig must already be injected by then.
     */
    private val paywallConfig by lazy { fireConfig.getAppConfig().paywall }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as PayWallFragmentV3_GeneratedInjector).injectPayWallFragmentV3(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPayWallV3Binding = FragmentPayWallV3Binding.inflate(
        inflater,
        container,
        attachToParent
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.invokeOnResume { Common.logFirebaseEvent("show_paywall_v3") }

        useVB {
            privacy.setOnClickListener { Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/pdf-scanner")).let(::startActivity) }
            terms  .setOnClickListener { Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/terms-conditions"))  .let(::startActivity) }
        }
        useVB {
            setupCloseButton(close)
        }
        loadProducts()

        animateArrow()
    }

    /**
     * Moves the arrow 4 dp right over 900 ms, then back over 900 ms, and calls itself from the end
     * action, so the cycle repeats for as long as the animations keep finishing.
     */
    private fun animateArrow() {
        useVB {
            val px = requireContext().resources.displayMetrics.density * 4f

            arrow.animate()
                .translationX(px)
                .setInterpolator(LinearInterpolator())
                .setDuration(900)
                .withEndAction {
                    arrow.animate()
                        .translationX(-px)            // right → left
                        .setInterpolator(LinearInterpolator())
                        .setDuration(900)
                        .withEndAction {
                            // repeat the same cycle
                            animateArrow()
                        }
                        .start()
                }
                .start()
        }
    }

    /**
     * Runs one glare pass: after a 1000 ms delay it jumps the glare 56 dp left of the view and
     * slides it past the right edge over 1200 ms.
     */
    private fun animateFlash() {
        val glareWidthPx = requireContext().resources.displayMetrics.density * 56f

        useVB {
            // Posting waits until root has been laid out, so root.width is not zero.
            root.post {
                glareFrame.animate()
                    .translationX(root.width.toFloat() + glareWidthPx)
                    .setDuration(1200)
                    .setStartDelay(1000)
                    .setInterpolator(LinearInterpolator())
                    .withStartAction { glareFrame.isVisible = true
                        glareFrame.translationX = -glareWidthPx }
                    .start()
            }
        }
    }

    private fun loadProducts() {
        val paywallConfig = paywallConfig.config
        lifecycleScope.launch {
            // Products are fetched in the config's order, and the cards later follow that order.
            var result = BillingProvider.fetchPremProducts(paywallConfig.productIds)

            // A count that differs from the config's product list means some products were not
            // found, so a fixed pair of product ids is fetched instead.
            if (result is BillingProvider.ProductFetchResult.Success && result.products.size != paywallConfig.products.size) {
                logAnalytic("app_error_product_not_found")
                result = BillingProvider.fetchPremProducts(listOf("sub_year_39.99", "sub_trial_week_4.99"))
            }

            // On failure productList stays as it was, which is empty on first load, so the
            // empty-list branch below reports the error.
            if (result is BillingProvider.ProductFetchResult.Success) {
                productList = result.products
            }

            useVB { progressBar.isInvisible = true }


            if (productList.isEmpty()) {
                Toast.makeText(requireContext(), "An error has occurred", Toast.LENGTH_SHORT).show()
                Common.logFirebaseEvent("app_paywall_emptylist")
                return@launch
            }

            useVB {
                trialSwitchBox.isVisible = true
                noPayment.isVisible = true

                // Clearing first keeps card indexes equal to list indexes if products are shown
                // again.
                productBox.removeAllViews()
                productList.forEach { product ->
                    val productId = product.productId
                    val singleProductBinding = ItemProductV3Binding.inflate(layoutInflater, productBox, true)
                    setTrialText(product, singleProductBinding)
                    singleProductBinding.price.setProductPriceText(product)

                    singleProductBinding.root.setOnClickListener {
                        logAnalytic("click_paywall_p_$productId")
                        select(product, singleProductBinding.root)
                    }
                }
                // Clamps the configured default to the last card: a default of 3 with two products
                // selects index 1.
                val defaultIndex = min(paywallConfig.defaultIndex, productList.lastIndex)
                val defaultProduct = productList[defaultIndex]
                // Runs before setupTrialSwitch, so the switch already matches the default product.
                select(defaultProduct, productBox[defaultIndex])

                setupSavePercent()
                setupTrialSwitch()

                continueBtn.setOnClickListener {
                    throttler.throttle {
                        // Taps do nothing until a product is selected.
                        val product = currentProduct ?: return@throttle
                        val productId = product.productId
                        startSubscription(productId)
                        logAnalytic("click_paywall_continue")
                        logAnalytic("click_paywall_cont_$productId")
                    }
                }

                root.postDelayed({ animateFlash() }, 1000)
            }
        }
    }

    /**
     * Resets every card to the plain stroke and transparent tint, then highlights the given view.
     * The view must be that product's card.
     */
    private fun select(product: PremProduct, view: View) {
        currentProduct = product
        val hasTrialPeriod = product.hasTrialPeriod

        useVB {
            // Keeps the switch showing whether the selected product has a trial.
            trialSwitch.isChecked = hasTrialPeriod
            productBox.forEach {
                val singleProductBinding = ItemProductV3Binding.bind(it)
                singleProductBinding.root.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), R.color.color_stroke_paywall3))
                singleProductBinding.root.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), android.R.color.transparent)
            }
            val singleProductBinding = ItemProductV3Binding.bind(view)
            singleProductBinding.root.setStrokeColor(AppCompatResources.getColorStateList(requireContext(), R.color.main_blue))
            view.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.main_blue_30)
            if (hasTrialPeriod) {
                noPayment.setText(R.string.no_payment_cancel_anytime)
            } else {
                noPayment.setText(R.string.cancel_anytime)
            }
        }
    }

    private fun TextView.setProductPriceText(product: PremProduct) {
        // Builds the formatted price, a slash, and the lowercased period name from its string
        // resource.
        val priceText = "${product.formattedPrice} / ${getString(product.period.nameStr).lowercase()}"
        text = priceText
    }

    private fun setTrialText(product: PremProduct, productBinding: ItemProductV3Binding) {
        // The trial check comes first, so a yearly product with a trial shows the trial text, not
        // the billed-once text.
        val trialText = when {
            product.hasTrialPeriod -> getString(R.string.days_trial_auto_renewal, product.trialPeriodDays.toString())
            product.period == PremProduct.Period.Year -> getString(R.string.billed_once)
            product.period == PremProduct.Period.Lifetime -> getString(R.string.lifetime)
            else -> getString(R.string.auto_renewal)
        }

        productBinding.trialText.text = trialText
    }

    /**
     * Shows a saving badge on the longest-period card by comparing its price with the
     * shortest-period price scaled to the same length.
     */
    private fun setupSavePercent() {
        // Shortest and longest are chosen by the enum order of the period, not by its day count.
        val smallestProduct = productList.minBy { it.period.ordinal }
        val biggestProduct = productList.maxBy { it.period.ordinal }

        // If every product has the same period there is nothing to compare, and no badge is shown.
        if (smallestProduct.period == biggestProduct.period) return

        // Example: shortest 7 days at 5.00 and longest 364 days at 39.00 give a normalized price
        // of 52 × 5 = 260 and a saving of (260 − 39) / 260 × 100 ≈ 85, shown as 85 after
        // truncation.
        val normalizedPrice = biggestProduct.period.days / smallestProduct.period.days.toFloat() * smallestProduct.price
        val savePercent = (normalizedPrice - biggestProduct.price) / normalizedPrice * 100f
        useVB {
            // Works because cards were added in productList order.
            ItemProductV3Binding.bind(productBox[productList.indexOf(biggestProduct)]).savePercent.apply {
                text = getString(R.string.save_percent, savePercent.toInt().toString())
                isVisible = true
            }
        }
    }

    private fun setupTrialSwitch() {
        // The switch is only useful when some products have a trial and others don't; otherwise
        // its box is hidden and gets no listener.
        val allHasTrialPeriod = productList.all { it.hasTrialPeriod }
        val allNoHasTrialPeriod = productList.none { it.hasTrialPeriod }

        useVB {
            if (allHasTrialPeriod || allNoHasTrialPeriod) {
                trialSwitchBox.isGone = true
            } else {
                trialSwitchBox.setOnClickListener {
                    Common.logFirebaseEvent("click_paywall_trial_switch")
                    switchTrial()
                }
            }
        }
    }

    /**
     * Flips the switch and selects the first product whose trial state matches the new position.
     * If none matches, it reselects the current product.
     */
    private fun switchTrial() {
        var positionToSelect = productList.indexOfFirst { it == currentProduct }
        useVB {
            val newState = trialSwitch.also {
                it.toggle()
            }.isChecked
            val indexWithTrial = if (newState) {
                productList.indexOfFirst { it.hasTrialPeriod }
            } else {
                productList.indexOfFirst { it.hasTrialPeriod.not() }
            }
            // When the box is clickable the list is mixed, so a matching product always exists
            // here.
            if (indexWithTrial > -1) positionToSelect = indexWithTrial

            val product = productList[positionToSelect]
            val view = productBox[positionToSelect] as MaterialCardView
            select(product, view)
        }
    }
}
