// Stand-in for Google's native ads template view (com.google.android.ads.nativetemplates, not served): a plain frame that holds the ad it is given.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var styles: NativeTemplateStyle? = null
    private var nativeAd: NativeAd? = null

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        // Only stored here; the real template renders the ad's assets.
        this.nativeAd = nativeAd
    }
}
