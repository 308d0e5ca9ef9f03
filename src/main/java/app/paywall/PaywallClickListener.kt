/*
 * Handles paywall clicks by mode: 0 reselects the current product in the product list, 1 and 2
 * open the fixed privacy and terms pages in a viewing activity, and any other mode passes a mode-1
 * action provider to the fragment's click handler.
 */
package app.paywall

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.proto.logEvent

class PaywallClickListener(private val owner: PaywallFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner) {
            when (mode) {
                0 -> {
                    logEvent(bundleOf("param" to ""), "click_paywall_trial_switch")
                    // indexOfFirst gives -1 when currentState is null or not among products, and
                    // that -1 is passed to select unchanged.
                    var position = products.indexOfFirst { product -> product == currentState }
                    useVB {
                        productAdapter.select(position)
                    }
                }
                1 -> {
                    Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://sites.example/view/vendor/pdf-scanner")
                    }.also(::startActivity)
                }
                2 -> {
                    Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://sites.example/view/vendor/terms-conditions")
                    }.also(::startActivity)
                }
                else -> {
                    // When run, the provider stores the current product's id and logs the continue
                    // click.
                    clickHandler.handle(PaywallActionProvider(this, 1))
                }
            }
        }
    }

}
