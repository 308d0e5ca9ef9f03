/*
 * Wraps the shared Firebase Remote Config instance as one injected object. Construction installs
 * the XML defaults and a 60-second minimum fetch interval. fetchConfig fetches and activates
 * remote values and logs success or failure. getAppConfig parses the "app_config" string into a
 * new AppConfig on every call.
 */
package org.lanriza.pdf.scanner.document.scan.utils.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton
import org.lanriza.pdf.scanner.document.scan.utils.Common

@Singleton
class FireConfig @Inject constructor() {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setDefaultsAsync(org.lanriza.pdf.scanner.document.scan.R.xml.remote_config_defaults)
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
    }

    fun fetchConfig() {
        val task = remoteConfig.fetchAndActivate()
        task.addOnSuccessListener {
            Common.logFirebaseEvent("app_remote_fetch_onsuccess")
            // Reads the config after activation has succeeded, so the logged template name comes
            // from the newly active values.
            Common.logFirebaseEvent("app_remote_paywall_${getAppConfig().paywall.template}")
        }
            .addOnFailureListener {
                Common.logFirebaseEvent("app_remote_fetch_onfailture")
            }
    }

    fun getAppConfig(): AppConfig {
        val json = remoteConfig.getString("app_config")
        return AppConfig.fromJson(json)
    }

    companion object {
        const val TAG = "PDFSCN"
    }
}
