/*
 * Product list for a paywall, with the id of the product to preselect.
 */
package org.lanriza.pdf.scanner.document.scan.utils.remote_config

data class ProductConfig(
    val default: String = "",
    val products: List<Product> = listOf()
) {

    val productIds: List<String>
        get() = products.map { it.id }

    val defaultIndex: Int
        get() = maxOf(0, productIds.indexOf(default))

    data class Product(
        val id: String = "",
        val cta: String = "Continue"
    )
}
