package org.lanriza.pdf.scanner.document.scan.ad_loader

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider

open class NativeLoader(
    context: Context,
    lifecycle: LifecycleOwner,
    nativeViewBinding: NativeViewHolder? = null,
) : AdsLoader<NativeViewHolder>(context, lifecycle, nativeViewBinding) {
    companion object {
        private const val TAG = "PDFSCN"
    }

    private var native_: NativeAd? = null

    /**
     * A holder attached after the ad arrived shows the stored ad at once; attached earlier, only
     * the shimmer starts.
     */
    fun setNativeViewHolder(nativeViewHolder: NativeViewHolder) {
        this.viewBinding = nativeViewHolder
        viewBinding?.placeShimmer?.startShimmer()
        showNative()
    }

    private fun showNative() {
        // No ad yet: the forNativeAd callback calls this again once one arrives.
        if (native_ == null) {
            return
        }

        val styles = NativeTemplateStyle.Builder().build()
        viewBinding?.let {
            it.adTemplate.visibility = View.VISIBLE
            it.placeShimmer.stopShimmer()
            it.placeShimmer.visibility = View.GONE
            it.adTemplate.setStyles(styles)
            it.adTemplate.setNativeAd(native_)
        }
    }

    override fun destroy() {
        native_?.destroy()
        native_ = null
    }

    override fun loadAd() {
        // The shimmer starts even for subscribers, who then return before any request is built.
        viewBinding?.placeShimmer?.startShimmer()
        if (BillingProvider.hasSubscription()) {
            return
        }
        val unitId = context.getString(R.string.adNative)
        val mBuilder = AdLoader.Builder(context, unitId)
        mBuilder.forNativeAd { nativeAd: NativeAd ->
            destroy()
            // If the owner was destroyed during the load, the new ad is released instead of kept.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                nativeAd.destroy()
                return@forNativeAd
            }

            native_ = nativeAd
            nativeAd.onPaidEventListener = PaidListener(unitId, nativeAd.responseInfo)
            showNative()
        }

        // Video content in native ads starts muted.
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setStartMuted(true).build()
            ).build()
        mBuilder.withNativeAdOptions(adOptions)

        val adLoader = mBuilder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).build()

        val adRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }
}
