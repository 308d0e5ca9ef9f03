/*
 * Paywall variant V4, which supplies its own layout through PaywallViewBinding and hands a
 * "show_paywall_v4" event to lifecycle.invokeOnResume. Everything else comes from the inherited
 * base classes. Build it with create so the passed bundle, which the base class reads for
 * "open_paywall_from", becomes its arguments.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV4Binding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume

@AndroidEntryPoint
class PayWallFragmentV4 : CommonPayWallFragment() {

    companion object {

        /**
         * The bundle becomes the arguments that subsId is also stored in.
         */
        fun create(bundle: Bundle): PayWallFragmentV4 {
            return PayWallFragmentV4().apply {
                arguments = bundle
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): PaywallViewBinding {
        // The generated V4 binding is wrapped into the PaywallViewBinding type this override
        // returns.
        return PaywallViewBinding.from(
            FragmentPayWallV4Binding.inflate(
                inflater,
                container,
                attachToParent
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, then the event is handed to the lifecycle helper.
        super.onViewCreated(view, savedInstanceState)
        lifecycle.invokeOnResume {
            Common.logFirebaseEvent("show_paywall_v4")
        }
    }
}
