// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the ads API is not served).
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
