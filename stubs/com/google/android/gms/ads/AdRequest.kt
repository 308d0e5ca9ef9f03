// Stand-in for the Google Mobile Ads SDK's AdRequest (the ads API is not served; no ad server here).
package com.google.android.gms.ads

open class AdRequest protected constructor() {

    open class Builder {
        open fun build() = AdRequest()
    }
}
