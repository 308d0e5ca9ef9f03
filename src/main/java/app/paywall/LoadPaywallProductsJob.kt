/*
 * Fills the paywall's product list from the billing manager, then drives the paywall UI from that
 * list.
 */
package app.paywall

import android.widget.Toast
import androidx.core.os.bundleOf
import app.proto.AnalyticsLogger
import app.scan.util.SwitchFunction
import app.main.CallbackDispatcher
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.ProductConfig

internal suspend fun PaywallFragment.loadPaywallProducts(productConfig: ProductConfig) {
    var queryResult: QueryResult = billingProvider.queryProductDetails(productConfig.productIds)
    // Some configured products were not found: retry with the built-in subscription ids
    if (queryResult is BillingManager.Success && queryResult.products.size != productConfig.products.size) {
        AnalyticsLogger.logEvent(null, "app_error_product_not_found")
        // The fallback result replaces the first one even if it fails or is also incomplete.
        queryResult =
            billingProvider.queryProductDetails(listOf("sub_year_39.99", "sub_trial_week_4.99"))
    }

    // Update products list with the result (even if items are missing)
    (queryResult as? BillingManager.Success)?.let {
        products = it.products
    }

    useBinding(SwitchFunction(19))

    // Also true when both queries failed and products was already empty; the config-driven binding
    // below is then skipped.
    if (products.isEmpty()) {
        Toast.makeText(
            requireContext(),
            "An error has occurred",
            Toast.LENGTH_SHORT
        ).show()
        AnalyticsLogger.logEvent(bundleOf("param" to ""), "app_paywall_emptylist")
        return
    }
    useBinding(CallbackDispatcher(this, 13, productConfig))
}
