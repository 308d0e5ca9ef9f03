// Stand-in for the Google Mobile Ads SDK's LoadAdError (the ads API is not served).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {

    override fun toString() = "LoadAdError(code=$code, message=$message, domain=$domain)"

    companion object {
        /**
         * Every load here ends without an ad: there is no ad server.
         */
        internal fun noFill() = LoadAdError(3, "No ad server available.", "com.google.android.gms.ads")
    }
}
