package billing

import com.android.billingclient.api.ProductDetails

/**
 * Query result carrying fetched product details; data class equality compares the list.
 */
data class Success(val products: List<ProductDetails>) : ProductQueryResult()
