/*
 * The result type of product queries; one Failure object serves every failed query.
 */
package billing

/**
 * Outcome of BillingManager.queryProductDetails: Success with the products, or Failure.
 */
abstract class ProductQueryResult {
    object Failure : ProductQueryResult()
}
