package billing

/**
 * The injected billing instance under the name some screens use.
 */
typealias BillingProvider = BillingManager
