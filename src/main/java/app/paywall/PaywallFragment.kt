/*
 * Paywall screen that wires its views, loads products asynchronously and reflects the selected
 * product. onViewCreated applies binding actions 0 and 1, launches loadPaywallProducts in
 * lifecycleScope, then applies action 2 without waiting for the load, which later writes products.
 * updateState records the chosen product and refreshes its trial-related views.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.main.CallbackDispatcher
import app.main.IndexedLambda
import app.main.TrackingActionProvider
import kotlin.collections.emptyList
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PaywallConfig
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch

class PaywallFragment : PaywallBaseFragment<FragmentPayWallV3Binding>() {
    private var currentState: PremProduct? = null
    var products: List<ProductDetails> = emptyList()
    private var eventTracker: FireConfig? = null
    /**
     * Built on first access, in onViewCreated.
     */
    private val paywallConfigLazy = lazy { PaywallConfig() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TrackingActionProvider.observe(lifecycle, IndexedLambda(5))

        useBinding(PaywallFragmentBindingAction(this, 0))
        useBinding(PaywallFragmentBindingAction(this, 1))

        val config = paywallConfigLazy.value.config

        lifecycleScope.launch {
            loadPaywallProducts(config)
        }
        useBinding(PaywallFragmentBindingAction(this, 2))
    }

    /**
     * Needs a non-null product: the !! throws otherwise, after currentState is already set.
     */
    fun updateState(premProduct: PremProduct?, view: View) {
        currentState = premProduct
        premProduct?.let {
            useBinding(CallbackDispatcher(this, 11, it))
        }

        val invoke = premProduct!!.hasTrialPeriod()
        useBinding(RtdlSslUpgradeToken4(invoke, view, this, 0))

        // Trial length in days, or 0 when trialPeriodDays is null.
        val text = currentState?.trialPeriodDays ?: 0
        useBinding(PaywallTrialSwitchBinder(text, 0))
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Not attached to container; the fragment manager adds the root view itself.
        return FragmentPayWallV3Binding.inflate(inflater, container, false)
    }
}
