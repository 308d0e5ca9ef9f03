/*
 * Shows the welcome screen and hands straight over to onboarding once the screen is about to draw.
 * Injection of the ad, billing, OCR and paywall managers runs from the context-available listener
 * set in init. onCreate first calls createWithHelper, so super.onCreate, and with it the
 * injection, completes before the rest of the method. The hand-off is driven by a one-shot
 * pre-draw listener on the root view, and a show_welcome event is registered through whenResumed.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import app.ads.AppOpenAdManager
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import billing.BillingManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.proto.logEvent
import app.proto.whenResumed
import components.ComponentOwner
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.utils.ocr.OCRHelper
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySplashScreenBinding
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher
import androidx.core.view.OneShotPreDrawListener
import javax.inject.Inject

class SplashScreenActivity : BaseActivity<ActivitySplashScreenBinding>(ActivitySplashScreenBinding::class.java),
    ComponentOwner {

    var contextHelper: SavedStateHandleHolder? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    /**
     * Set by injectSplashScreenActivity when the context listener fires; reading any of these
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager
    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager
    lateinit var fireConfig: FireConfig
    @Inject
    lateinit var ocrHelper: OCRHelper
    @Inject
    lateinit var payWallLauncher: PayWallLauncher
    @Inject
    lateinit var billingProvider: BillingManager

    val componentManagerLock = Any()
    /**
     * Limits injection to one run per instance.
     */
    var injected = false

    init {
        // Injects the activity's dependencies once a context is available.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as SplashScreenActivity_GeneratedInjector).injectSplashScreenActivity(this)
            }
        }
    }

    fun componentManager(): ActivityComponentManager {
        // Created lazily with double-checked locking.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                // Checked again under the lock, since another thread may have created the manager
                // after the unlocked check.
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Runs super.onCreate and, only for a ComponentOwner application, keeps the saved-state
     * holder, giving it the default creation extras when isInvalid() reports true.
     */
    fun createWithHelper(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentOwner) {
            val helper = componentManager().savedStateHandleHolder
            contextHelper = helper
            if (helper.isInvalid()) {
                helper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithHelper(savedInstanceState)

        lifecycle.whenResumed {
            logEvent(null, "show_welcome")
        }

        val root = viewBinding.root
        // OneShotPreDrawListener runs the block once, just before the root's first draw, then
        // removes itself, so later draws do not navigate again.
        OneShotPreDrawListener.add(root) {
            // performClick dispatches the root's click handling and its accessibility click event
            // before navigation.
            root.performClick()
            OnboardingActivity.onNavigateToOnboarding(this)
        }
    }

    /**
     * super.onDestroy first, then the holder is cleared; the safe call skips clearing when
     * createWithHelper stored none.
     */
    override fun onDestroy() {
        super.onDestroy()
        contextHelper?.clear()
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory for view models obtained through
     * this activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
