/*
 * Turns Play Billing subscription details into a sorted list of price entries for display.
 * searchSubscriptions hands this view model to BillingProvider as the
 * ProductDetailsResponseListener. onProductDetailsResponse then rebuilds pricesList from each
 * product's last offer and last pricing phase and posts it to prices.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider

class BuyViewModel @Inject constructor() : ViewModel(),
    ProductDetailsResponseListener {

    data class SubsDetails(
        val productId: String,
        val type: String,
        val title: String,
        val price: String,
        val priceMicros: Long,
        val priceCurrency: String,
        val subscriptionPeriod: String
    )

    private val _prices = MutableLiveData<ArrayList<SubsDetails>>()
    val prices: LiveData<ArrayList<SubsDetails>>
        get() = _prices
    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    private var pricesList = ArrayList<SubsDetails>()

    /**
     * Strips zero decimals from a formatted price, so "$4.00" becomes "$4" and "€3,00" becomes
     * "€3".
     */
    private fun removeZeros(price: String): String {
        return price.replace(".00", "")
            .replace(",00", "")
            .replace(".0", "")
            .replace(",0", "")
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // The same list instance is cleared and refilled on each response, so the list posted
        // earlier changes along with it.
        pricesList.clear()
        for (details in productDetailsList) {
            // The !! throws if a product has no subscription offers or pricing phases, and that
            // ends the handling of the whole response.
            val priceOfferDetails =
                details.subscriptionOfferDetails?.last()?.pricingPhases?.pricingPhaseList?.last()!!
            val price = removeZeros(priceOfferDetails.formattedPrice)
            val productId = details.productId
            val type = details.productType
            val title = details.title
            val priceMicros = priceOfferDetails.priceAmountMicros
            val priceCurrency = priceOfferDetails.priceCurrencyCode
            val subscriptionPeriod = priceOfferDetails.billingPeriod

            pricesList.add(
                SubsDetails(
                    productId,
                    type,
                    title,
                    price,
                    priceMicros,
                    priceCurrency,
                    subscriptionPeriod
                )
            )
        }
        // Sorting by productId keeps the displayed order the same whatever order the billing
        // library returns the products in.
        if (pricesList.size > 1) {
            pricesList.sortBy { it.productId }
        }
        _prices.postValue(pricesList)
    }

    fun searchSubscriptions() {
        BillingProvider.getSubscriptions(this)
    }
}
