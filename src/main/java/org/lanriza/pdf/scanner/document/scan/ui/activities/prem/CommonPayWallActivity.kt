/*
 * Base for paywall screens that sends both the back press and a "close_paywall" fragment result
 * through one close path, logging an analytics event first. On a first start, closing tries a
 * subscription offer and opens the main screen when none is shown. On other launches it just
 * finishes, after an interstitial ad if the intent asked for one. Subclasses supply the view
 * binding.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager
import org.lanriza.pdf.scanner.document.scan.ui.activities.CommonActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.lanriza.pdf.scanner.document.scan.utils.SubsOfferLauncher
import org.lanriza.pdf.scanner.document.scan.utils.hideSystemBars
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig

abstract class CommonPayWallActivity<VB : ViewBinding>() : CommonActivity() {
    /**
     * Read once from the launching intent on first use; a missing extra counts as false.
     */
    private val isFirstStart by lazy { intent.getBooleanExtra("first_start", false) }
    private val isShowInter by lazy { intent.getBooleanExtra("show_inter", false) }

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var fireConfig: FireConfig

    /**
     * Read in onCreate right after super.onCreate, so subclasses must be able to produce it by
     * then.
     */
    protected abstract val binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideSystemBars(root = binding.root)

        onBackPressedDispatcher.addCallback {
            logAnalytic("click_paywall_close")
            closePayWall()
        }

        // A fragment closes the paywall by setting this result; its optional "custom_event" string
        // replaces the default event name.
        supportFragmentManager.setFragmentResultListener("close_paywall", this) { _, bundle ->
            logAnalytic(bundle.getString("custom_event") ?: "click_paywall_close")
            closePayWall()
        }

        if (intent.getBooleanExtra("onboarding_start", false)) {
            logAnalytic("show_onboarding_paywall")
        }
    }

    protected open fun closePayWall() {
        if (isFirstStart) {
            // On first start, try the subscription offer before entering the app
            val showingOffer = SubsOfferLauncher(
                context = this,
                fireConfig = fireConfig,
            ).show()
            // When show() returns false, the main screen is opened directly.
            if (!showingOffer) startApp()
        } else {
            close()
        }
    }

    private fun close() {
        if (isShowInter) {
            // finish runs from the ad callback, so the activity stays open until the ad manager
            // invokes it.
            interstitialAdManager.show(this) { finish() }
        } else {
            finish()
        }

    }

    private fun startApp() = startMain()

    private fun startMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // SINGLE_TOP reuses MainActivity if it is already on top of the task rather than
            // creating another instance.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
        finish()
    }
}
