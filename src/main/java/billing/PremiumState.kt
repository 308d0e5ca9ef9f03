/*
 * Records premium status, whether it was restored, and a product id.
 */
package billing

data class PremiumState(
    val isPremium: Boolean,
    val isRestored: Boolean,
    val productId: String
) {
    /**
     * A shortcut that always marks the state as premium and leaves only the restored flag for the
     * caller to set.
     */
    constructor(
        isRestored: Boolean
    ) : this(
        isPremium = true,
        isRestored = isRestored,
        productId = ""
    )
}
