package org.lanriza.pdf.scanner.document.scan.ad_loader

import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic

class PaidListener(
    private val unitId: String?,
    private val responseInfo: ResponseInfo?
) : OnPaidEventListener {
    companion object {
        private const val TAG = "PDFSCN"
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Any failure while building or logging the event is only logged, so the paid callback
        // never throws.
        try {
            // valueMicros are millionths of the currency unit, e.g. 1,250,000 becomes 1.25.
            val value = adValue.valueMicros.toDouble().div(1000000)

            val bundle = Bundle().also {
                it.putDouble("value", value)
                it.putString("currency", adValue.currencyCode)
                it.putInt("precision", adValue.precisionType)
                it.putString("adunitid", unitId)
                // Null when no response info was passed in.
                it.putString("network", responseInfo?.mediationAdapterClassName)
            }

            logAnalytic("ad_paid", bundle)
        } catch (e: Exception) {
            Log.e(TAG, "onPaidEvent: error send event; ex: $e")
        }
    }
}
