// Stand-in for UMP's ConsentForm (not served): only its dismissed listener.
package com.google.android.ump

class ConsentForm private constructor() {

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}
