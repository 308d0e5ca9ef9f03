package org.lanriza.pdf.scanner.document.scan.ad_loader

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.utils.Common

@Singleton
class InterstitialAdManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    companion object {
        private const val TAG = "PDFSCN"
        /**
         * Minimum gap between two shown interstitials: 30 × 1000 = 30,000 ms.
         */
        private const val INTER_TIMEOUT = 30 * 1000
        /**
         * Set when an interstitial is clicked and never reset in this class.
         */
        var isInterstitialClicked = false
    }

    private var openLastTime: Long = 0
    private var interstitial: InterstitialAd? = null
    var isLoadingProgress = false

    init {
        loadAd()
    }

    /**
     * True only with a loaded ad, more than 30 s since the last show and no subscription.
     * openLastTime starts at 0, so the first check always passes the timeout.
     */
    fun isAvailable(): Boolean {
        return interstitial != null
                && System.currentTimeMillis() - openLastTime > INTER_TIMEOUT
                && !BillingProvider.hasSubscription()
    }

    fun loadAd() {
        // Subscribers never request an ad, and isLoadingProgress is left unchanged.
        if (BillingProvider.hasSubscription()) {
            return
        }
        isLoadingProgress = true
        val adUnitId = context.getString(R.string.adInterstitial)
        val adRequest = AdRequest.Builder().build()
        val callback = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoadingProgress = false
                Log.d(TAG, "onAdFailedToLoad: ${error.message}")
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                isLoadingProgress = false
                interstitial = interstitialAd
                interstitial!!.onPaidEventListener = PaidListener(adUnitId, interstitialAd.responseInfo)
            }
        }
        InterstitialAd.load(context, adUnitId, adRequest, callback)
    }

    fun showInterstitial(activity: AppCompatActivity, closeBlock: () -> Unit) {
        val now = System.currentTimeMillis()
        // When nothing can be shown, closeBlock runs at once so the caller's flow still continues.
        if (!isAvailable()) {
            closeBlock()
            return
        }
        // The time is stamped before showing, so a second call within 30 s goes straight to
        // closeBlock.
        openLastTime = now
        interstitial?.fullScreenContentCallback = FullscreenCallback(closeBlock)

        if (interstitial != null) {
            interstitial?.show(activity)
        }
    }

    private inner class FullscreenCallback(private val closeBlock: () -> Unit) :
        FullScreenContentCallback() {
        /**
         * closeBlock runs on dismissal, not when the ad first appears.
         */
        override fun onAdDismissedFullScreenContent() {
            closeBlock()
            loadAd()
        }

        override fun onAdShowedFullScreenContent() {
            Common.logFirebaseEvent("ad_show_inter")
        }

        override fun onAdClicked() {
            isInterstitialClicked = true
        }
    }

}
