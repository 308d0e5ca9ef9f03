// Stand-in for the Google Mobile Ads SDK's AdListener (the ads API is not served).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
