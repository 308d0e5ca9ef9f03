/*
 * Sets up the application at launch. It initializes proto and executor support, runs the base
 * class startup, and fetches remote config. It then applies the night mode, activates AppMetrica
 * with activity auto-tracking, and installs a TrackingActionProvider as the log target.
 */
package org.lanriza.pdf.scanner.document.scan

import app.bridge.applyDefaultNightMode
import executor.ExecutorSetup
import app.main.TrackingActionProvider
import main.setLog
import proto.ProtoSetup
import androidx.preference.PreferenceManager
import app.resources2.ScannerApplication
import app.resources2.StringIds
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.FireConfig

class App : ScannerApplication() {

    @Inject
    lateinit var fireConfig: FireConfig

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate() {
        // These two setups run before super.onCreate, ahead of anything the base class does during
        // startup.
        ProtoSetup.init(this)
        ExecutorSetup.setup(this)
        super.onCreate()
        fireConfig.fetchConfig()
        applyDefaultNightMode()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val apiKey = resources.getString(StringIds.metrica_api_key)
        val configBuilder = AppMetricaConfig.newConfigBuilder(apiKey)
            .handleFirstActivationAsUpdate(!prefs.getBoolean("first_start", true))
            .build()
        AppMetrica.activate(this, configBuilder)
        AppMetrica.enableActivityAutoTracking(this)
        setLog(TrackingActionProvider(7))
    }
}
