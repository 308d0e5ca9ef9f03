/*
 * Base for paywall screens. On creation it hides the system bars, logs the impression, and routes
 * Back and the "close_paywall" fragment result to closePaywall. Closing is steered by two intent
 * extras read once through lazy ExtraFlagGetter instances. After onboarding it shows an
 * interstitial before opening MainActivity when remote config asks for one. Otherwise it either
 * shows the offer dialog, at most once per day of year for users without an activation, or opens
 * MainActivity. Outside onboarding it just finishes, after an interstitial if asked.
 */
package paywall2

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.utils.hideSystemBars
import app.ui.callbacks.BaseActivity
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager
import billing.BillingManager
import offer.OfferDialogFragment
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import java.util.Calendar
import javax.inject.Inject

abstract class PaywallActivity<B : ViewBinding> (
    clazz: Class<B>
) : BaseActivity<B>(clazz) {

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var fireConfig: FireConfig

    @Inject
    lateinit var billingProvider: BillingManager
    /**
     * The extras are read on first access in closePaywall, not while the activity is built.
     */
    private val firstStart by lazy(ExtraFlagGetter(this, 0))
    private val showInter by lazy(ExtraFlagGetter(this, 1))
    fun closePaywall() {
        if(firstStart) {
            if(fireConfig.getAppConfig().showInterAfterOnboardPaywall) interstitialAdManager.showInterstitial(this) { startApp() } else {
                val billingManager = billingProvider
                val preferences = PreferenceManager.getDefaultSharedPreferences(this)
                val isActivated = billingManager.isActivated()
                // -1 marks no offer stored yet and never equals a day of year, so it cannot block
                // the first offer.
                val lastOpenDay = preferences.getInt("last_open_day", -1)
                val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                // Storing today's day after showing the offer sends a second close on the same day
                // to MainActivity instead.
                if(!isActivated && lastOpenDay != dayOfYear && fireConfig.getAppConfig().offer.template == "v1") {
                    OfferDialogFragment().show(supportFragmentManager, "subs_offer_1")
                    val edit = preferences.edit()
                    edit.putInt("last_open_day", dayOfYear)
                    edit.apply()
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.setFlags(536870912)
                    startActivity(intent)
                    finish()
                }
            }
        } else if(showInter)
            // Finishing waits for the interstitial callback when show_inter is set.
            interstitialAdManager.showInterstitial(this) { finish() } else
                finish()
    }

    private fun startApp() {
        // Single-top reuses a MainActivity already on top instead of stacking a new one.
        startActivity(Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Получаем корневой элемент разметки
        val root = viewBinding.root
        hideSystemBars(root)
        logEvent(null, "show_paywall")
        // This extra adds a second analytics event and makes Back do nothing, through
        // PaywallBackCallback.
        val onboardingStart: Boolean = intent.getBooleanExtra("onboarding_start", false)
        if(onboardingStart) logEvent(null, "show_onboarding_paywall")
        onBackPressedDispatcher.addCallback(
            this,//[onBackPressedDispatcher] (диспетчер обратных вызовов)
            // - это компонент, который управляет обработкой нажатий кнопки "Назад" в приложении.
            onBackPressed = PaywallBackCallback(onboardingStart, this)
        )
        // Lets any fragment close the paywall by setting a "close_paywall" result; the bundle is
        // ignored.
        supportFragmentManager.setFragmentResultListener(
            "close_paywall",
            this,
            { _, _ -> closePaywall() }
        )
    }
}
