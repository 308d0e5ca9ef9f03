/*
 * Runs the paywall screen. Dependencies are injected in onAttach, and onViewCreated then wires the
 * views, loads premium products in a coroutine and starts a timer that advances the carousel every
 * five seconds. Tapping a product view stores it in selectedProduct and refreshes the price and
 * trial views. The click listener and PaywallSupplier read selectedProduct and products, so these
 * fields are the state shared with the helper classes.
 */
package paywall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import java.util.Timer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.paywall.PaywallTrialSwitchBinder
import app.proto.logEvent
import app.proto.whenAtState
import app.proto.whenResumed
import org.lanriza.pdf.scanner.document.scan.billing.PremProduct
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider.ProductFetchResult.Success
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PaywallConfig
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.AbstractPayWallFragment

class PaywallFragment : AbstractPayWallFragment<FragmentPayWallV5Binding>() {

    /**
     * Null until a product view is tapped; while it is null the continue action does nothing.
     */
    var selectedProduct: PremProduct? = null
    /**
     * Stays empty if no fetch succeeds, which leads to the error toast.
     */
    var products: List<PremProduct> = emptyList()

    @Inject
    lateinit var fireConfig: FireConfig

    /**
     * Lazy so that FireConfig is read only after onAttach has injected it.
     */
    private val paywallConfig by lazy(PaywallSupplier<PaywallConfig>(this, 0))

    val carouselAdapter by lazy(PaywallSupplier<CarouselAdapter>(this, 1))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as PaywallFragment_GeneratedInjector).injectPaywallFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.whenResumed { logEvent(null, "app_paywall_show") }

        useVB(PaywallBindingAction(this, 0))
        useVB(PaywallBindingAction(this, 1))
        val config = paywallConfig.config

        lifecycleScope.launch {
            var result = BillingProvider.fetchPremProducts(config.productIds)
            // A retry happens only when the fetch succeeds with a different count than the config
            // lists, such as two configured products with one found. A failed result skips the
            // retry.
            if (result is Success && result.products.size != config.products.size) {
                // Retry with the default product ids
                logEvent(null, "app_error_product_not_found")
                result = BillingProvider
                    .fetchPremProducts(listOf("sub_year_39.99", "sub_trial_week_4.99"))
            }
            if (result is Success) {
                products = result.products
            }
            // The progress bar is hidden whether or not products loaded.
            useVB {
                progressBar.visibility = View.GONE
            }
            if (products.isEmpty()) {
                Toast.makeText(requireContext(), "An error has occurred", Toast.LENGTH_SHORT).show()
                logEvent(null, "app_paywall_emptylist")
                return@launch
            }
            useVB {
                // Product i binds to the i-th child of productBox; products beyond the child count
                // get no view.
                products.forEachIndexed { index, product ->
                    productBox.getChildAt(index)?.setOnClickListener { selectProduct(product, it) }
                }
                // Clicking the first child runs its listener, so the first product starts out
                // selected.
                productBox.getChildAt(0)?.performClick()
            }
        }

        useVB(PaywallBindingAction(this, 3))
        useVB(PaywallBindingAction(this, 2))

        // java.util.Timer runs the task on its own thread, first after 5000 ms and then every 5000
        // ms; cancel is handed to whenAtState for DESTROYED.
        val timer = Timer()
        val carouselSize = carouselAdapter.items.size
        timer.scheduleAtFixedRate(CarouselTimerTask(this, carouselSize), 5000, 5000)
        lifecycle.whenAtState(Lifecycle.State.DESTROYED, timer::cancel)
    }

    private fun selectProduct(product: PremProduct, view: View) {
        selectedProduct = product
        selectedProduct?.let {
            useVB { price.text = it.formattedPrice }
        }
        val hasTrial = product.hasTrialPeriod
        useVB(ProductSelectionUpdater(hasTrial, view, this, 1))
        // Passes 0 when the product reports no trial days.
        val trialDays = selectedProduct?.trialPeriodDays ?: 0
        useVB(PaywallTrialSwitchBinder(trialDays, 1))
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentPayWallV5Binding {
        return FragmentPayWallV5Binding.inflate(inflater, group, attachToParent)
    }

    companion object {
        val DEFAULT_MODE = 0
    }
}
