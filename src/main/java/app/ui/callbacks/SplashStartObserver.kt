/*
 * One-shot start observer that chooses where the splash screen leads. On the first start it opens
 * onboarding. Otherwise an activated billingProvider leads to MainActivity through an
 * interstitial, and a billingProvider that is not activated launches the paywall with first-start
 * flags. Each branch finishes the splash activity; in the ad branch this happens only when the
 * interstitial callback runs.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.lanriza.pdf.scanner.document.scan.ui.activities.OnboardingActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SplashScreenActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

class SplashStartObserver(
    private val activity: SplashScreenActivity,
    private val firstStart: Boolean
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Removed at once so that later onStart calls, such as after returning to this activity,
        // do not navigate again.
        activity.lifecycle.removeObserver(this)
        Thread.sleep(50)
        if (firstStart) {
            activity.startActivity(Intent(activity, OnboardingActivity::class.java))
            activity.finish()
        } else {
            val billingProvider = activity.billingProvider
            if (billingProvider.isActivated()) {
                val interstitialAdManager = activity.interstitialAdManager
                // MainActivity opens and the splash finishes only inside this callback, so the
                // splash stays until showInterstitial calls it.
                interstitialAdManager.showInterstitial(
                    activity,
                    { activity.startActivity(Intent(activity, MainActivity::class.java)); activity.finish() }
                )
            } else {
                val payWallLauncher = activity.payWallLauncher
                payWallLauncher.launch(
                    activity, bundleOf(
                        "first_start" to true,
                        "show_inter" to false,
                        "open_paywall_from" to "start"
                    )
                )
                // finish is called right after launch, without waiting for any result from the
                // paywall.
                activity.finish()
            }
        }
    }
}
