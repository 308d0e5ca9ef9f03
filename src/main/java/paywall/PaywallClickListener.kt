/*
 * Handles each paywall tap with one behavior per mode. The modes are trial switch sync, two web
 * pages opened with ACTION_VIEW, and continue, which goes through the fragment's throttler to
 * PaywallSupplier mode 2.
 */
package paywall

import android.content.Intent
import android.net.Uri
import android.view.View
import app.proto.logEvent

class PaywallClickListener(
    private val fragment: PaywallFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                logEvent(null, "click_paywall_trial_switch")
                // The index is -1 when nothing is selected or the selection is not in products, so
                // the switch is checked only when the first product is selected.
                var index = fragment.products.indexOfFirst { it == fragment.selectedProduct }
                fragment.useVB { trialSwitch.isChecked = index == 0 }
            }
            1 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://apps.example/pdf-scanner"))
                fragment.startActivity(intent)
            }
            2 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://apps.example/terms-conditions"))
                fragment.startActivity(intent)
            }
            else -> {
                fragment.throttler.throttle(PaywallSupplier<Unit>(fragment, 2))
            }
        }
    }
}
