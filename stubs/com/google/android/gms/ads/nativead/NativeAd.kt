// Stand-in for the Google Mobile Ads SDK's NativeAd (the ads API is not served).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract var onPaidEventListener: OnPaidEventListener?
    abstract val responseInfo: ResponseInfo?

    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
