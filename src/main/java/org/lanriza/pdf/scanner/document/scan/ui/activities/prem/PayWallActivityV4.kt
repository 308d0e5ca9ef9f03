/*
 * Hosts PayWallFragmentV4 in the container view and performs Hilt injection by hand, handing
 * ActivityPayWallV3Binding to PaywallActivity as its binding class. The init listener injects
 * fields once through the lazily created component manager, which also supplies the saved-state
 * holder and the ViewModel factory. injectComponent must run at the top of onCreate so
 * super.onCreate comes first; the fragment is then committed, and onDestroy clears the holder.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import paywall2.PaywallActivity
import components.ComponentOwner
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall.PayWallFragmentV4
import app.resources2.ViewIds
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class PayWallActivityV4 : PaywallActivity<ActivityPayWallV3Binding>(ActivityPayWallV3Binding::class.java), ComponentOwner {
    @JvmField
    var componentHelper: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var activityComponentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // The injected flag ensures the generated injector runs once per activity instance.
        addOnContextAvailableListener { if (!injected) { injected = true; (generatedComponent() as PayWallActivityV4_GeneratedInjector).injectPayWallActivityV4(this) } }
    }

    // Lazily creates the component manager (double-checked locking)
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun injectComponent(bundle: Bundle?) {
        // Running super.onCreate here triggers the context-available listener, so dependencies are
        // injected before the holder and fragment are used.
        super.onCreate(bundle)
        // The holder is stored only for a ComponentOwner application; otherwise componentHelper
        // stays null.
        if (application is ComponentOwner) {
            val helper = componentManager().savedStateHandleHolder
            componentHelper = helper
            if (helper.isInvalid()) {
                helper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    public override fun onCreate(savedInstanceState: Bundle?) {
        injectComponent(savedInstanceState)
        supportFragmentManager.commit {
            replace(ViewIds.container, PayWallFragmentV4().apply {
                // A launch without intent extras throws at the !!, so callers must always attach a
                // Bundle.
                arguments = intent.extras!!
            })
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        componentHelper?.clear()
    }

    /**
     * Injected ViewModels come from Hilt's factory, and the super factory serves any others.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
