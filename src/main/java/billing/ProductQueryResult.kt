package billing

/**
 * Outcome of BillingManager.queryProductDetails: Success with the products, or Failure.
 */
sealed class ProductQueryResult {
    object Failure : ProductQueryResult()
}
