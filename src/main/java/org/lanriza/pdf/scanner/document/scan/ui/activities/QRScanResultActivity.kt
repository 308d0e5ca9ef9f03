/*
 * Shows the text of a scanned QR code passed as the "qrcode" extra, with actions to go back, copy,
 * share, open it in a browser and view recent scans. Component setup follows the same
 * double-checked manager pattern as PreviewActivity. initSavedStateHolder must run first in
 * onCreate because it performs the superclass onCreate, and onDestroy clears the holder
 * afterwards. The browse button appears only for codes that begin with http.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import app.bridge.isNightMode
import components.ComponentOwner
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.utils.setStatusBarToLightMode
import app.resources2.ColorRes
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.QrResultClickListener
import app.ui.callbacks.RecentScanClickListener
import com.google.android.material.datepicker.p_2
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityQrscanResultBinding

class QRScanResultActivity : BaseActivity<ActivityQrscanResultBinding>(ActivityQrscanResultBinding::class.java), ComponentOwner {
    var savedStateHolder: SavedStateHandleHolder? = null
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        // Requests the generated component as soon as a context becomes available.
        addOnContextAvailableListener { generatedComponent() }
    }

    // Creates the component manager once, guarded by double-checked locking.
    fun requireComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    fun initSavedStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            savedStateHolder = requireComponentManager().savedStateHandleHolder
            if (savedStateHolder!!.isInvalid()) {
                savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return requireComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initSavedStateHolder(savedInstanceState)
        logEvent(null, "show_qrcode_result")
        // Light status-bar icons are requested only in day mode; both bars then take the camera
        // panel colour in either mode.
        if (!isNightMode()) {
            window?.setStatusBarToLightMode()
        }
        window?.setStatusBarColor(getColor(ColorRes.camera_panel_background))
        window?.setNavigationBarColor(getColor(ColorRes.camera_panel_background))
        // A missing extra becomes an empty string, so every listener below receives non-null text,
        // and an empty code hides browse.
        intent.getStringExtra("qrcode").orEmpty().let { qrCode ->
            (binding).scanResult.text = qrCode

            (binding).back.setOnClickListener(p_2(22,this))

            (binding).copy.setOnClickListener(p_2(23,qrCode))
            (binding).share.setOnClickListener(QrResultClickListener(this, qrCode, 0))

            binding.browse.visibility = if (qrCode.startsWith("http", true))
            View.VISIBLE
            else
            View.GONE
            // The listener is attached even when the button is hidden; code 1 tells it apart from
            // the share action's code 0.
            binding.browse.setOnClickListener(QrResultClickListener(this, qrCode, 1))

            (binding).recentScan.setOnClickListener(RecentScanClickListener())
        }
    }

    /**
     * Clears the holder after the superclass teardown; the safe call covers applications that are
     * not a ComponentOwner, where the holder stays null.
     */
    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
