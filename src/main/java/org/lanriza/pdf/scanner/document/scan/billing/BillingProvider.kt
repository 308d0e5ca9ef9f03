package org.lanriza.pdf.scanner.document.scan.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import billing.BillingManager
import billing.PremiumState
import billing.Success
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.launch

/**
 * Billing for the screens that reach it without an injected instance: the same premium state and
 * Play client as billing.BillingManager.
 */
object BillingProvider {

    val premiumStateLiveData: LiveData<PremiumState> get() = BillingManager.premiumStateLiveData

    fun hasSubscription(): Boolean = premiumStateLiveData.value?.isPremium == true

    fun isSubEnabled(): LiveData<Boolean> = premiumStateLiveData.map { it.isPremium }

    suspend fun fetchPremProducts(productIds: List<String>): ProductFetchResult {
        val result = BillingManager.instance?.queryProductDetails(productIds)
        return if (result is Success) ProductFetchResult.Success(result.products) else ProductFetchResult.Failure
    }

    fun startSubscription(activity: FragmentActivity, subsId: String) {
        val billingManager = BillingManager.instance ?: return
        activity.lifecycleScope.launch { billingManager.startPurchase(activity, subsId, "") }
    }

    /**
     * Asks Play for the app's subscriptions; the listener gets the answer.
     */
    fun getSubscriptions(listener: ProductDetailsResponseListener) {
        val billingClient = BillingManager.instance?.billingClient ?: return
        val products = SUBSCRIPTIONS.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(), listener)
    }

    private val SUBSCRIPTIONS = listOf("sub_year_39.99", "sub_trial_week_4.99")

    sealed class ProductFetchResult {
        class Success(val products: List<PremProduct>) : ProductFetchResult()
        object Failure : ProductFetchResult()
    }
}
