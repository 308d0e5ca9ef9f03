// Stand-in for UMP's ConsentRequestParameters (not served): carries nothing.
package com.google.android.ump

class ConsentRequestParameters private constructor() {

    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
