// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener (the ads API is not served).
package com.google.android.gms.ads

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}
