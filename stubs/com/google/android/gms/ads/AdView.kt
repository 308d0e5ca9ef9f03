// Stand-in for the Google Mobile Ads SDK's banner AdView (the ads API is not served): every load fails, as with no ad server.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo: ResponseInfo? = null

    fun loadAd(request: AdRequest) {
        // Always fails with no fill; the SDK loads a real banner.
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}
