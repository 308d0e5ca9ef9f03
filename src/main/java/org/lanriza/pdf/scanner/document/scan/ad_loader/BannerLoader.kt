package org.lanriza.pdf.scanner.document.scan.ad_loader

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.databinding.BannerAdsBinding

open class BannerLoader(
    context: Context,
    lifecycle: LifecycleOwner,
    bannerViewBinding: BannerAdsBinding
) : AdsLoader<BannerAdsBinding>(
    context, lifecycle, bannerViewBinding
) {

    companion object {
        private const val TAG = "Banner loader"
    }

    private var banner: AdView? = null

    override fun onResume() {
        banner?.resume()
    }

    override fun onPause() {
        banner?.pause()
    }

    override fun destroy() {
        banner?.destroy()
    }

    private fun bannerSize(): AdSize {
        val displayMetrics = context.resources.displayMetrics

        val density = displayMetrics.density

        // Falls back to 0 when the binding is gone; the adaptive size is then requested for a
        // width of 0.
        val adWidthPixels = viewBinding?.bannerContainer?.width ?: 0

        // Converts pixels to dp for the adaptive size call, e.g. 1080 px at density 2.75 gives 392
        // dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    override fun loadAd() {
        viewBinding?.placeShimmer?.startShimmer()
        if (BillingProvider.hasSubscription()) {
            return
        }
        val bannerId = context.getString(R.string.adBanner)
        // Posting defers sizing until after layout, so bannerContainer has a measured width; read
        // earlier, that width is 0.
        viewBinding?.root?.post {
            banner  = AdView(context).apply {
                adSize = bannerSize()
                adUnitId = bannerId
            }
            // Banner callbacks
            banner?.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.d(TAG, "onAdFailedToLoad: error: ${error}")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The shimmer is replaced by the banner only once an ad has loaded; on failure
                    // the shimmer stays.
                    viewBinding?.let {
                        it.placeShimmer.stopShimmer()
                        it.placeShimmer.visibility = View.GONE
                        it.bannerContainer.visibility = View.VISIBLE
                        if (banner?.parent == null) {
                            it.bannerContainer.addView(banner)
                        }
                    }
                    // Paid events are reported under this banner's unit id and the response of
                    // this load.
                    banner?.onPaidEventListener = PaidListener(bannerId, banner!!.responseInfo)
                }
            }

            banner?.let {
                val adRequest = AdManagerAdRequest.Builder().build()
                it.loadAd(adRequest)
            }

        }
    }
}
