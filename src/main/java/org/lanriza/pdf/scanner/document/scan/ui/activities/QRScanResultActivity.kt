package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.i
import androidx.lifecycle.f1_2
import app.bridge.isNightMode
import app.components.ComponentOwner
import app.managers.ActivityComponentManager
import app.proto.ViewModelFactories
import app.proto.logEvent
import app.proto.setLightStatusBar
import app.resources2.ColorRes
import app.state.StateHandleHolder
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.QrResultClickListener
import app.ui.callbacks.RecentScanClickListener
import com.google.android.material.datepicker.p_2
import regex.n_2
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityQrscanResultBinding

/**
 * Shows a scanned QR code's text with copy, share, browse and recent-scan actions.
 */
class QRScanResultActivity : BaseActivity<ActivityQrscanResultBinding>(ActivityQrscanResultBinding::class.java), ComponentOwner {
    var savedStateHolder: StateHandleHolder? = null
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        r(i(this, 24))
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

    /**
     * Calls super.onCreate itself, so onCreate must not call super again. The holder stays null
     * unless the application is a ComponentOwner.
     */
    fun initSavedStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            savedStateHolder = requireComponentManager().savedStateHolder()
            if (savedStateHolder!!.isInvalid()) {
                savedStateHolder!!.extras = f()
            }
        }
    }

    override fun generatedComponent(): Any {
        return requireComponentManager().generatedComponent()
    }

    override fun s(): f1_2 {
        return ViewModelFactories.wrap(this,super.s())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSavedStateHolder(savedInstanceState)
        logEvent(null, "show_qrcode_result")
        // Dark status-bar icons are requested only outside night mode.
        if (!isNightMode(this)) {
            window?.setLightStatusBar()
        }
        window?.setStatusBarColor(getColor(ColorRes.camera_panel_background))
        window?.setNavigationBarColor(getColor(ColorRes.camera_panel_background))
        // A missing qrcode extra becomes an empty string, so the screen still builds with blank
        // text.
        intent.getStringExtra("qrcode").orEmpty().let { qrCode ->
            (binding).scanResult.text = qrCode

            (binding).back.setOnClickListener(p_2(22,this))

            (binding).copy.setOnClickListener(p_2(23,qrCode))
            (binding).share.setOnClickListener(QrResultClickListener(this, qrCode, 0))

            binding.browse.visibility = if (n_2.k(qrCode, "http", true))
            View.VISIBLE
            else
            View.GONE
            binding.browse.setOnClickListener(QrResultClickListener(this, qrCode, 1))

            (binding).recentScan.setOnClickListener(RecentScanClickListener())
        }
    }

    /**
     * Runs super.onDestroy before clearing the extras.
     */
    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.extras = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
