// Stand-in for the Google Mobile Ads SDK's AdSize (the ads API is not served).
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {

    companion object {
        /**
         * A full-width banner (width in dp) with the standard 50dp height.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
