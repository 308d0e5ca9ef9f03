/*
 * Paywall variant V2, which differs from the other variants only in its layout and its
 * "show_paywall_v2" event. The layout binding is wrapped in PaywallViewBinding. The event is
 * handed to lifecycle.invokeOnResume once the base view setup has run. Build it with create so the
 * bundle, including "open_paywall_from", becomes its arguments.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV2Binding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume

@AndroidEntryPoint
class PayWallFragmentV2 : CommonPayWallFragment() {
    
    companion object {

        /**
         * The bundle is set as the arguments before the fragment is attached.
         */
        fun create(bundle: Bundle): PayWallFragmentV2 {
            return PayWallFragmentV2().apply {
                arguments = bundle
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): PaywallViewBinding {
        // Wrapping the generated binding gives the return type this override must produce.
        return PaywallViewBinding.from(
            FragmentPayWallV2Binding.inflate(
                inflater,
                container,
                attachToParent
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.invokeOnResume {
            Common.logFirebaseEvent("show_paywall_v2")
        }
    }

}
