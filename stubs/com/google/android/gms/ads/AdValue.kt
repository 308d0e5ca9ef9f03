// Stand-in for the Google Mobile Ads SDK's AdValue (the ads API is not served).
package com.google.android.gms.ads

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)
