// Stand-in for Google's native ads template style (com.google.android.ads.nativetemplates, not served): the default style.
package com.google.android.ads.nativetemplates

class NativeTemplateStyle private constructor() {

    /**
     * No style setters here.
     */
    class Builder {
        fun build() = NativeTemplateStyle()
    }
}
