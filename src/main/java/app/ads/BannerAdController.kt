package app.ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import billing.BillingManager
import org.lanriza.pdf.scanner.document.scan.ad_loader.BannerLoader
import org.lanriza.pdf.scanner.document.scan.databinding.BannerAdsBinding

/**
 * A screen's banner ad, loaded with the screen's lifecycle.
 */
class BannerAdController(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    billingProvider: BillingManager,
    bannerBinding: BannerAdsBinding
) : BannerLoader(activity, lifecycleOwner, bannerBinding)
