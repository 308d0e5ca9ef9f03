/*
 * Base activity that applies the stored language before subclasses build their UI and restarts
 * itself when a language-change broadcast arrives. Preferences are read lazily from the default
 * shared preferences.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.SharedPreferences
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import org.lanriza.pdf.scanner.document.scan.utils.BroadcastObserver
import app.proto.ContextUtils.setLocale

@AndroidEntryPoint
abstract class CommonActivity : AppCompatActivity() {

    protected val pref: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs right after super.onCreate, so a subclass calling super first gets the locale
        // before inflating views; "system" is used when no "lang" key is stored.
        setLocale(this, pref.getString("lang", "system")!!)

        // listening language change
        BroadcastObserver(this, lifecycle, arrayOf("lang_changed"), {
            // Recreating runs onCreate again, which reapplies the newly stored language.
            recreate()
        })
    }
}
