package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import org.lanriza.pdf.scanner.document.scan.R

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        
        // Подключаем слушатель изменений именно для нашего переключателя
        val themePref = findPreference<SwitchPreferenceCompat>("theme_mode")
        // Without a "theme_mode" switch in the XML, findPreference returns null and no theme ever
        // changes.
        themePref?.onPreferenceChangeListener = this
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (preference is SwitchPreferenceCompat && preference.key == "theme_mode") {
            // isChecked здесь ещё хранит прежнее значение переключателя
            val wasChecked = preference.isChecked
            
            // Переключаем тему через ночной режим приложения
            if (wasChecked) {
                // Checked before this change means the user is turning the switch off, so night
                // mode is disabled. AppCompat recreates started activities to apply it.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            return true // Разрешаем сохранить новое значение
        }
        // Any other preference given this listener keeps its old value.
        return false // Запрещаем сохранить для любых других настроек
    }
}
