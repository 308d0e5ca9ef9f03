/*
 * Shows the finished-conversion screen. It displays the output path from the "path" extra, wires
 * close, open and share actions for that file, and fills a native ad slot. billingProvider is
 * injected during the base onCreate that initContextHelper calls, so that helper must run before
 * the ad controller that takes billingProvider is built.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import org.lanriza.pdf.scanner.document.scan.ad_loader.InterstitialAdManager
import app.ads.NativeAdController
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import components.ComponentOwner
import app.ui.callbacks.ConvertCompletedClickListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.proto.logEvent
import app.ui.callbacks.BaseActivity
import billing.BillingManager
import java.io.File
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityConvertCompletedBinding
import org.lanriza.pdf.scanner.document.scan.databinding.NativeAdsBinding

class ConvertCompletedActivity :
    BaseActivity<ActivityConvertCompletedBinding>(ActivityConvertCompletedBinding::class.java), ComponentOwner {

    var adHelper: InterstitialAdManager? = null

    @Inject
    lateinit var billingProvider: BillingManager

    /**
     * The base onCreate here triggers injection through the listener in init; holder extras are
     * set only when the holder is invalid.
     */
    fun initContextHelper(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            val holder = activityComponentManager().savedStateHandleHolder
            componentHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initContextHelper(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        logEvent(null, "show_pdf2word_completed")
        // A missing extra becomes an empty path, giving File("") and a blank label instead of a
        // failure here.
        val filePath = intent?.getStringExtra("path") ?: ""
        val file = File(filePath)
        binding.path.text = filePath
        binding.close.setOnClickListener {
            finish()
        }
        // One listener class serves both buttons; index 0 or 1 selects the action run on the same
        // file.
        binding.open.setOnClickListener(ConvertCompletedClickListener(this, file, 0))
        binding.share.setOnClickListener(ConvertCompletedClickListener(this, file, 1))

        // attachToParent true adds the ad layout to nativeFrame immediately.
        val nativeBinding: NativeAdsBinding =
            NativeAdsBinding.inflate(layoutInflater, binding.nativeFrame, true)
        // The controller is not stored in a field; it takes the activity in both leading
        // parameters, plus billing and a holder over the inflated ad views.
        NativeAdController(
            this,
            this,
            billingProvider,
            nativeHolder = NativeViewHolder.create(nativeBinding),
        )
    }

    override fun generatedComponent(): Any {
        return activityComponentManager().generatedComponent()
    }

    var injected = false
    val lock = Any()
    @Volatile
    var componentManager: ActivityComponentManager? = null
    var componentHolder: SavedStateHandleHolder? = null

    /**
     * The flag keeps injection to a single run on the first context-available callback.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as ConvertCompletedActivity_GeneratedInjector)
                    .injectConvertCompletedActivity(this)
            }
        }
    }

    // Double-checked locking so the component manager is created only once.
    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Releases the saved-state holder after base teardown; it is null when the application is not
     * a ComponentOwner.
     */
    override fun onDestroy() {
        super.onDestroy()
        componentHolder?.clear()
    }
}
