// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (the ads API is not served).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {

    class Builder {
        private var videoOptions: VideoOptions? = null

        fun setVideoOptions(videoOptions: VideoOptions) = apply { this.videoOptions = videoOptions }

        fun build() = NativeAdOptions(videoOptions)
    }
}
