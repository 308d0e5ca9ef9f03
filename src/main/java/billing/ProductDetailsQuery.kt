/*
 * Fetches product details for a collection of ids. It splits the ids into subscription and in-app
 * groups and runs one billing query for each group that is not empty. The queries run one after
 * another, and their results are merged into one list. Each query suspends until its
 * ProductDetailsListener resumes it. Both listeners share one flag, so the result reports success
 * if either query returned OK.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

suspend fun BillingManager.queryProductDetails(productIds: Collection<String>): CustomQueryDetails {
    // Starts false. Only an OK response passed to a listener can set it to true.
    val successFlag = Ref.BooleanRef()

    val subscriptions: ArrayList<String> = arrayListOf()
    val inapps: ArrayList<String> = arrayListOf()
    for (key in productIds) {
        // Everything not recognised as an in-app product is queried as a subscription
        val productType = if (key.equals(other = "inapp", ignoreCase = true)) {
            BillingClient.ProductType.INAPP
        } else {
            BillingClient.ProductType.SUBS
        }
        if (productType == BillingClient.ProductType.SUBS) {
            subscriptions.add(key)
        } else {
            inapps.add(key)
        }
    }

    // Subscription results are added first and in-app results after them, following the order of
    // the queries.
    val products: ArrayList<ProductDetails> = arrayListOf()
    if (subscriptions.isNotEmpty()) {
        val subscriptionsQuery = subscriptions.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        // The coroutine is parked here until the listener answers. The in-app query below does not
        // start until this one has returned.
        products.addAll(suspendCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(subscriptionsQuery)
                    .build(), ProductDetailsListener(successFlag, continuation)
            )
        })
    }
    if (inapps.isNotEmpty()) {
        val inAppQuery = inapps.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        products.addAll(suspendCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(inAppQuery)
                    .build(),
                ProductDetailsListener(successFlag, continuation)
            )
        })
    }

    // For example, a failed subscription query followed by an OK in-app query still gives success
    // true. With no ids at all, no query runs and success stays false.
    return CustomQueryDetails(
        products = products,
        success = successFlag.element
    )
}
