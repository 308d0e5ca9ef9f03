package org.lanriza.pdf.scanner.document.scan.ui.activities

import app.ads.AppOpenAdManager
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import billing.BillingManager
import app.proto.ViewModelFactories
import app.proto.logEvent
import app.proto.whenResumed
import components.ComponentOwner
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import app.holder.ActivityContextHelper
import managers.ActivityComponentManager
import ocr.OcrManager
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySplashScreenBinding
import app.shared.TaggedHolder
import views.PreDrawHelper

class SplashScreenActivity : BaseActivity<ActivitySplashScreenBinding>(ActivitySplashScreenBinding::class.java),
    ComponentOwner {

    var contextHelper: ActivityContextHelper? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    lateinit var appOpenAdManager: AppOpenAdManager
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var fireConfig: FireConfig
    lateinit var ocrManager: OcrManager
    lateinit var taggedHolder: TaggedHolder
    lateinit var billingManager: BillingManager

    val componentManagerLock = Any()
    var injected = false

    init {
        // Injects the activity's dependencies once a context is available.
        r {
            // The flag limits injection to one run even if this block is called again.
            if (!injected) {
                injected = true
                (generatedComponent() as SplashScreenActivityInjector).inject(this)
            }
        }
    }

    fun componentManager(): ActivityComponentManager {
        // Created lazily with double-checked locking.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the checks above assign it when it was missing.
        return activityComponentManager!!
    }

    fun createWithHelper(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentOwner) {
            val helper = componentManager().contextHelper()
            contextHelper = helper
            // Only an invalid helper gets new extras; a valid one keeps what it holds.
            if (helper.isInvalid()) {
                helper.extras = f()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls super.onCreate internally, so this method must not call it again.
        createWithHelper(savedInstanceState)

        lifecycle.whenResumed {
            logEvent(null, "show_welcome")
        }

        val root = viewBinding.root
        PreDrawHelper.add(root) {
            root.performClick()
            OnboardingActivity.onNavigateToOnboarding(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Extras are cleared only after super.onDestroy has run.
        contextHelper?.extras = null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)
}
