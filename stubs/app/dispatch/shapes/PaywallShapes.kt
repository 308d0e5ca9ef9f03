// Compile-time shape of another version's paywall (V3/V5) that unreached cases 10-16 of callbacks/CallbackDispatcher
// name; nothing constructs it (the program opens ui/fragments/paywall PayWallFragmentV1-V4).
package app.dispatch.shapes

import android.view.View
import android.widget.TextView

abstract class PaywallViewBinding {
    abstract val progressBar: View
    abstract val premText: TextView
}

class ProductClickListener(val productId: String, val fragment: Any?, val product: Any?, val binding: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {}
}

class PaywallClickListener(val fragment: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {}
}
