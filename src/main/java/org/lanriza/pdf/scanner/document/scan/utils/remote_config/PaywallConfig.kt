/*
 * Pairs a paywall template name with its products and resolves the button text for a chosen
 * product.
 */
package org.lanriza.pdf.scanner.document.scan.utils.remote_config

import android.content.Context
import app.resources2.StringIds

data class PaywallConfig(
    val template: String,
    val config: ProductConfig = ProductConfig()
) {

    /**
     * Defaults to the first product; an unknown id or no products falls back to the lbl_continue
     * string.
     */
    fun cta(context: Context, productId: String = config.productIds.firstOrNull() ?: ""): String {
        return config.products
            .find { it.id == productId }
            ?.cta ?: context.resources.getString(StringIds.lbl_continue)
    }
}
