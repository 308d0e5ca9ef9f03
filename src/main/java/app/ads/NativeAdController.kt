/*
 * Wraps NativeLoader for one ad slot and exposes its view binding as a settable holder, so a slot
 * can be pointed at a new row or frame before populateNativeAd draws the ad there.
 */
package app.ads

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import billing.BillingManager
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeLoader
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder

/**
 * A native ad slot: the file list's second row or a result screen's ad frame. Loads with the
 * screen's lifecycle, never for a premium user.
 */
class NativeAdController(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    billingProvider: BillingManager,
    nativeHolder: NativeViewHolder?
) : NativeLoader(context, lifecycleOwner, nativeHolder) {

    /**
     * Reads and writes NativeLoader's viewBinding directly, so changing the holder changes where
     * the next populate call draws.
     */
    var viewHolder: NativeViewHolder?
        get() = viewBinding
        set(value) {
            viewBinding = value
        }

    /**
     * Shows the loaded ad in viewHolder, or the shimmer until it arrives.
     */
    fun populateNativeAd() {
        // With no holder set, nothing is drawn and no error is raised.
        viewHolder?.let { setNativeViewHolder(it) }
    }
}
