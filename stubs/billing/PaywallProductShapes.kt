// Compile-time shape of another version's paywall (V3/V5) that unreached cases 10-16 of callbacks/CallbackDispatcher
// name; nothing constructs it (the program opens ui/fragments/paywall PayWallFragmentV1-V4).
package billing

abstract class Product {
    abstract val productId: String
    abstract val formattedPrice: String
    abstract val period: SubscriptionPeriod
    abstract val price: Float
    abstract val trialDays: Int
    abstract fun hasTrial(): Boolean
}

enum class SubscriptionPeriod {
    Week, Month, Year, Lifetime;

    fun titleRes(): Int = 0
    fun months(): Int = 0
}
