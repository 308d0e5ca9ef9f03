/*
 * Turns subscription details from the billing library into a list the UI observes.
 * searchSubscriptions passes this view model to BillingProvider as the SKU details listener. Each
 * onSkuDetailsResponse rebuilds pricesList and posts it to prices, and it also posts the billing
 * debug message to error when no list arrives.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.utils.BillingProvider

class Buy2ViewModel @Inject constructor(
       ) : ViewModel(),SkuDetailsResponseListener {

    /**
     * postValue lets the response callback deliver from a background thread.
     */
    private val _prices: MutableLiveData<ArrayList<SubsDetails>> = MutableLiveData()
    val prices: LiveData<ArrayList<SubsDetails>> = _prices

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error


    private var pricesList = ArrayList<SubsDetails>()

    data class SubsDetails(
        val productId: String,
        val type: String,
        val title: String,
        val price: String,
        val priceMicros: Long,
        val priceCurrency: String,
        val subscriptionPeriod: String
    )

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        pricesList.clear()
        // A null list still posts the empty pricesList below, so prices is cleared as well.
        if (skuDetailsList==null){
            _error.postValue(billingResult.debugMessage)
        }
        skuDetailsList?.forEach {
            pricesList.add(
                SubsDetails(
                    it.sku,
                    it.type,
                    it.title,
                    it.price,
                    it.priceAmountMicros,
                    it.priceCurrencyCode,
                    it.subscriptionPeriod
                )
            )
        }
        // Orders entries by productId.
        if (pricesList.size>1) {
            pricesList.sortBy { it.productId }
        }
        _prices.postValue(pricesList)
    }

    fun searchSubscriptions(){
        BillingProvider.getSubscriptions(this)
    }


}
