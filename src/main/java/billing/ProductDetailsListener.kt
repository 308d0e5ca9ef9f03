/*
 * Connects the billing library's product-details callback to a suspended coroutine. Each response
 * resumes the waiting continuation with the returned products. Each response also folds its result
 * code into a flag that several listeners share, so the flag stays true once any response is OK.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class ProductDetailsListener(
    private val successFlag: Ref.BooleanRef,
    private val continuation: Continuation<List<ProductDetails>>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        products: MutableList<ProductDetails>
    ) {
        // A single successful response marks the whole query as successful
        successFlag.element =
            successFlag.element || billingResult.responseCode == BillingClient.BillingResponseCode.OK
        // A continuation can be resumed only once, so each listener instance must serve exactly
        // one query.
        continuation.resume(products)
    }
}
