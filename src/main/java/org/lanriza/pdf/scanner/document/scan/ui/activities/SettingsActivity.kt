package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.SharedPreferences
import android.os.Bundle
import app.main.ThemePrefs
import app.resources2.StringIds
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.SettingsClickListener
import app.ui.callbacks.SettingsFocusListener
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySettingsBinding

/**
 * The settings screen: a row each for applying a filter to all pages, the shutter sound, the
 * document analyzer and the tilt indicator, which toggle their preference, and one that opens the
 * theme chooser.
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>(ActivitySettingsBinding::class.java) {

    val pref: SharedPreferences
        get() = prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.run {
            home.setOnClickListener(SettingsClickListener(this@SettingsActivity, 0))
            filterApplyAll.setOnClickListener(SettingsClickListener(this@SettingsActivity, 1))
            cameraShutter.setOnClickListener(SettingsClickListener(this@SettingsActivity, 2))
            cameraAnalyzer.setOnClickListener(SettingsClickListener(this@SettingsActivity, 3))
            theme.setOnClickListener(SettingsClickListener(this@SettingsActivity, 4))
            tiltSensor.setOnClickListener(SettingsClickListener(this@SettingsActivity, 5))
            root.viewTreeObserver.addOnWindowFocusChangeListener(SettingsFocusListener(this@SettingsActivity))
        }
        refreshSettings()
    }

    /**
     * Shows the stored values; each defaults to on, as the screens that read them do.
     */
    fun refreshSettings() {
        viewBinding.run {
            filterSwitch.isChecked = pref.getBoolean("filter_apply_all", true)
            shutterSwitch.isChecked = pref.getBoolean("camera_shutter", true)
            analyzerSwitch.isChecked = pref.getBoolean("camera_analyzer", true)
            tiltSwitch.isChecked = pref.getBoolean("tilt_indicator", true)
            themeTxt.setText(
                when (ThemePrefs(this@SettingsActivity).theme) {
                    0 -> StringIds.lbl_light
                    1 -> StringIds.lbl_dark
                    else -> StringIds.system_default
                }
            )
        }
    }

    fun onFilterChanged() = refreshSettings()

    fun onShutterChanged() = refreshSettings()

    fun onAnalyzerChanged() = refreshSettings()

    fun onTiltChanged() = refreshSettings()
}
