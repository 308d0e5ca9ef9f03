/*
 * Shows a premium purchase screen and wires its views to a PremiumViewModel and a BillingProvider.
 * Dependencies come from a generated component that componentManager0 creates once under a lock,
 * and injectIfNeeded fills them when the context becomes available during super.onCreate. onCreate
 * runs onCreateInjected first, so billingProvider is set before its purchases are observed.
 * onDestroy drops the binding and then clears the creation extras kept in the retained holder.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.prem

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import billing.BillingProvider
import com.google.android.gms.internal.ads.h7_2
import component.ActivityComponentManager
import component.ComponentViewModel
import factory.FactoryBundle
import generated.ComponentSource
import graph.AppComponentImpl
import helpers.Helper
import host.HostActivity
import models.PremiumViewModel
import observers.ObserverAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityPremiumV1Binding
import premium.PremiumCheckedListener
import premium.PremiumClickListener
import premium.PremiumLazyInitializer
import premium.PremiumUpdateHandler
import provider.ViewModelResolver
import state.ExtrasHolder
import support.BundleFactory
import support.LazyFactory
import util.EntryPointLookup
import util.EventLogger
import viewmodel.FactoryEntryPoint
import viewmodel.InjectingViewModelFactory
import viewmodel.RetainedViewModelFactory

class PremiumActivityV1 : AppCompatActivity(), ComponentSource {
    /**
     * Volatile so that a manager built inside the lock in componentManager0 is seen fully by
     * threads that skip the lock.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    /**
     * Keeps injection to one run even if the context-available callback fires again.
     */
    var injected = false
    var helper: Helper? = null
    /**
     * Filled by the injector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingProvider: BillingProvider

    init {
        addOnContextAvailableListener { injectIfNeeded() }
    }

    val lazyEntry = LazyFactory.of(PremiumLazyInitializer(this, 1))
    var binding: ActivityPremiumV1Binding? = null
    var viewModelHolder: ExtrasHolder? = null
    companion object {
        const val ZERO = 0
    }
    val viewModel: PremiumViewModel by viewModels()
    var pendingParam: String = ""
    val adLoader = h7_2()

    override fun getGeneratedComponent(): Any = componentManager0().getGeneratedComponent()

    /**
     * Double-checked creation: the outer check skips the lock once a manager exists, and the inner
     * check stops two racing threads from each building one.
     */
    fun componentManager0(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Throws before inflation in onCreate or after onDestroy has set binding to null.
     */
    fun requireBinding(): ActivityPremiumV1Binding {
        return binding ?: throw RuntimeException("ActivityPremiumV1Binding is null")
    }

    /**
     * super.onCreate dispatches the context-available listener, so injection is finished after
     * this call.
     */
    fun onCreateInjected(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentSource) {
            // Attach the retained component's holder and give it creation extras once
            val retainedManager = componentManager0().delegate as ActivityComponentManager
            val owner = retainedManager.owner as HostActivity
            val resolver = ViewModelResolver(owner, RetainedViewModelFactory(retainedManager.delegate as HostActivity, 1))
            val holder = (resolver.get(ComponentViewModel::class) as ComponentViewModel).stateHolder
            viewModelHolder = holder
            // Only the first creation stores the extras, so a recreated activity keeps the values
            // already held.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Does nothing to the holder when it was never set, which happens when the application is not
     * a ComponentSource.
     */
    fun onDestroyInjected() {
        super.onDestroy()
        val holder = viewModelHolder
        if (holder != null) {
            holder.extras = null
        }
    }

    /**
     * The cast throws ClassCastException if the generated component does not implement
     * PremiumActivityV1Injector.
     */
    private fun injectIfNeeded() {
        if (injected) return
        injected = true

        (getGeneratedComponent() as PremiumActivityV1Injector).injectPremiumActivityV1(this)
    }

    /**
     * Builds the factory from the keys map and builder in the factory bundle, passing the
     * superclass factory along with them.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val f = super.getDefaultViewModelProviderFactory()
        val tmp = ((EntryPointLookup.get(this, FactoryEntryPoint::class.java) as FactoryEntryPoint) as AppComponentImpl).factoryBundle()
        val builder = tmp.builder as FactoryBundle
        val keys = tmp.keys as Map<*, *>
        return InjectingViewModelFactory(keys, f, builder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInjected(savedInstanceState)
        binding = ActivityPremiumV1Binding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        EventLogger.log(BundleFactory.of(Pair("param", "")), "show_premium_v1")
        // The progress bar is updated before load starts and stays in that state until the
        // load-state observer handles the result.
        requireBinding().progressBar.b()
        viewModel.load()

        // One listener class serves every button, and the integer tells it which view was clicked.
        requireBinding().privacy.setOnClickListener(PremiumClickListener(this, 0))
        requireBinding().terms.setOnClickListener(PremiumClickListener(this, 1))
        requireBinding().close.setOnClickListener(PremiumClickListener(this, 2))
        val continueBtn: View = requireBinding().continueBtn
        val unusedMask = 3 xor 3
        continueBtn.setOnClickListener(PremiumClickListener(this, 3))
        requireBinding().radioBuyMonth.setOnCheckedChangeListener(PremiumCheckedListener(this, 0))
        requireBinding().radioBuyYear.setOnCheckedChangeListener(PremiumCheckedListener(this, 1))
        // The observers are tied to this activity's lifecycle, and each handler index picks the
        // reaction for its data source.
        viewModel.products.observe(this, ObserverAdapter(10, PremiumUpdateHandler(this, 0)))
        viewModel.loadState.observe(this, ObserverAdapter(10, PremiumUpdateHandler(this, 1)))
        billingProvider.purchases.observe(this, ObserverAdapter(10, PremiumUpdateHandler(this, 2)))
    }

    override fun onDestroy() {
        // Clearing the binding first makes any later requireBinding call fail rather than reach
        // destroyed views.
        binding = null
        onDestroyInjected()
    }
}
