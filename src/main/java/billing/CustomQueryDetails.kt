/*
 * Holds the product details a billing query returned and whether the query succeeded. Equality,
 * hashing and the text form all use both of these values.
 */
package billing

import com.android.billingclient.api.ProductDetails

class CustomQueryDetails(
    val products: List<ProductDetails>,
    val success: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomQueryDetails) return false

        if (success != other.success) return false
        if (products != other.products) return false
        return true
    }

    /**
     * The hash is built from the same two fields that equals compares, so instances that are equal
     * always hash alike.
     */
    override fun hashCode(): Int = success.hashCode() * 31 + products.hashCode()

    override fun toString(): String = "CustomQueryDetails(success=$success, products=$products)"
}
