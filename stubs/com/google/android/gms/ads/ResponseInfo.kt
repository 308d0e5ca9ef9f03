// Stand-in for the Google Mobile Ads SDK's ResponseInfo (the ads API is not served).
package com.google.android.gms.ads

class ResponseInfo(val mediationAdapterClassName: String?)
