/*
 * Connects to Play Billing as soon as the singleton is built, restores an earlier subscription
 * once setup succeeds, and turns new or restored purchases into the shared premium state. The
 * state lives in the companion, so the instance's premiumStateLiveData and the static one read the
 * same LiveData. Product queries go through the file-level queryProductDetails, imported as
 * queryPlayProducts, and are mapped to PremProduct for the paywalls. startPurchase opens Play's
 * sheet with the offer of the chosen base plan, and its outcome comes back through
 * onPurchasesUpdated.
 */
package billing

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import billing.queryProductDetails as queryPlayProducts
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.lanriza.pdf.scanner.document.scan.billing.PremProduct

/**
 * Google Play Billing for the app and the one premium state that every gate reads. Only a purchase
 * that Play reports as purchased (now or restored) makes the user premium.
 */
@Singleton
class BillingManager @Inject constructor(@ApplicationContext context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * This object is the purchases listener, so every purchase flow reports to onPurchasesUpdated;
     * with pending one-time purchases enabled, a purchase may first arrive pending, and
     * onPurchases skips it until it is purchased.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * The same LiveData as the companion's premiumStateLiveData, exposed read-only.
     */
    val premiumStateLiveData: LiveData<PremiumState> get() = premiumState

    init {
        // Set before connecting, so static callers can reach billing even while setup is still
        // running.
        instance = this
        // Connecting is asynchronous; onBillingSetupFinished or onBillingServiceDisconnected
        // follow on this listener.
        billingClient.startConnection(this)
    }

    /**
     * False until a purchased state arrives; a null value also counts as not premium.
     */
    fun isActivated(): Boolean = premiumState.value?.isPremium == true

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Without a working connection nothing is restored, and the premium state keeps its last
        // value.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Restores a subscription bought earlier
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        // Only the SUBS type is queried here; an OK result goes to onPurchases flagged as
        // restored.
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) onPurchases(purchases, true)
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows, and an OK without a list, leave the premium state untouched.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            onPurchases(purchases, false)
        }
    }

    private fun onPurchases(purchases: List<Purchase>, isRestored: Boolean) {
        // The first purchase in the PURCHASED state decides; pending ones are skipped, and with
        // none the method returns, so it never sets premium back to false.
        val purchase = purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED } ?: return
        // Premium, whether it came from the restore query, and the purchase's first product id, or
        // an empty string when the purchase lists none.
        val state = PremiumState(true, isRestored, purchase.products.firstOrNull().orEmpty())
        // LiveData's setValue only works on the main thread, so billing callbacks on other threads
        // post the value, which lands later.
        if (Looper.myLooper() == Looper.getMainLooper()) premiumState.value = state else premiumState.postValue(state)
        // Play refunds purchases that stay unacknowledged, so each one is acknowledged; the
        // callback ignores the result, and a later restore acknowledges again while Play still
        // reports it unacknowledged.
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) {}
        }
    }

    /**
     * The products of productIds that Play knows, as the paywalls show them.
     */
    suspend fun queryProductDetails(productIds: Collection<String>): ProductQueryResult {
        // All ids go to Play in one query; an unsuccessful query becomes Failure instead of an
        // empty list.
        val details = queryPlayProducts(productIds)
        if (!details.success) return ProductQueryResult.Failure
        // Each product in the answer maps to one PremProduct; ids missing from the answer are
        // absent from the list.
        return Success(details.products.map { it.toPremProduct() })
    }

    /**
     * Opens Play's purchase sheet for productId; planId picks the subscription's base plan.
     */
    suspend fun startPurchase(activity: Activity, productId: String, planId: String) {
        // An id that Play does not return ends here without opening any sheet.
        val details = queryPlayProducts(listOf(productId)).products.firstOrNull() ?: return
        val offers = details.subscriptionOfferDetails.orEmpty()
        // The base plan named by planId wins, and the first offer is the fallback: with offers for
        // plans a and b, planId b picks b and planId c picks a. A one-time product has no offers.
        val offer = offers.firstOrNull { it.basePlanId == planId } ?: offers.firstOrNull()
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only subscriptions carry an offer token; a one-time product is launched without one.
        offer?.let { productParams.setOfferToken(it.offerToken) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        // The result arrives in onPurchasesUpdated, not here.
        billingClient.launchBillingFlow(activity, flowParams)
    }

    private fun ProductDetails.toPremProduct(): PremProduct {
        // Only the first subscription offer is read, so its base plan is the one shown; a product
        // without any subscription offer is treated as a one-time lifetime purchase.
        val offer = subscriptionOfferDetails?.firstOrNull()
        if (offer == null) {
            val oneTime = oneTimePurchaseOfferDetails
            // Prices come in micros: 4990000 gives 4.99; a missing one-time offer gives 0 and an
            // empty price text.
            return PremProduct(
                productId, (oneTime?.priceAmountMicros ?: 0) / 1_000_000f, oneTime?.formattedPrice.orEmpty(), false,
                PremProduct.Period.Lifetime
            )
        }
        val phases = offer.pricingPhases.pricingPhaseList
        // The last phase is the regular recurring price, after any trial or introductory phases.
        val recurring = phases.last()
        // A free first phase is the trial
        val trial = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
        // Trial length in days, counting years as 365 and months as 30: P1W parses to 7 days and
        // P1M to 30; without a free phase it is 0.
        val trialDays = trial?.let { java.time.Period.parse(it).let { p -> p.years * 365 + p.months * 30 + p.days } } ?: 0
        // The price shown is the recurring phase's, so it is the price that applies after the
        // trial.
        return PremProduct(
            productId, recurring.priceAmountMicros / 1_000_000f, recurring.formattedPrice, true,
            PremProduct.Period.from(recurring.billingPeriod), trialDays, offer.basePlanId
        )
    }

    companion object {
        /**
         * Shared by every instance and static reader; it starts as not premium, not restored, with
         * no product.
         */
        private val premiumState = MutableLiveData(PremiumState(false, false, ""))

        /**
         * The instance the app graph built; static callers reach billing through it.
         */
        @Volatile
        var instance: BillingManager? = null

        /**
         * Static access to the same premium state for code that has no injected instance.
         */
        val premiumStateLiveData: LiveData<PremiumState> get() = premiumState
    }
}
