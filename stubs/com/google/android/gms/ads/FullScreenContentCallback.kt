// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the ads API is not served).
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdShowedFullScreenContent() {}

    open fun onAdClicked() {}
}
