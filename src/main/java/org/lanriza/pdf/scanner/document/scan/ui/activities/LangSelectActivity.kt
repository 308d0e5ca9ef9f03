/*
 * Lets the user choose the app language from the list that LangListProvider gives. It reads the
 * saved choice from prefs under "lang", with "system" as the default. On confirm it saves the
 * choice, sends "lang_changed" and goes back.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import app.proto.logEvent
import app.main.LangItem
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityLangSelectBinding
import app.adapters.MultiModeAdapter
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.LangListProvider
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast

@AndroidEntryPoint
class LangSelectActivity :
    BaseActivity<ActivityLangSelectBinding>(ActivityLangSelectBinding::class.java) {

    var currentLang: LangItem? = null
    /**
     * Fallback is the system entry, which is also the first of the list.
     */
    val systemLanguage: Lazy<LangItem> = lazy {
        // Lazy, so the provider is called for this entry only when the saved code matches no list
        // entry.
        LangListProvider(this, 0)() as LangItem
    }
    @Suppress("UNCHECKED_CAST")
    val languages: List<LangItem> by lazy {
        LangListProvider(this, 1)() as List<LangItem>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(null, "show_lang")
        val currentLanguage = prefs.getString("lang", "system")!!
        // A stored code that matches no entry's lang falls back to the system entry, so
        // currentLang is never null after this line.
        currentLang = languages.firstOrNull { it.lang == currentLanguage } ?: systemLanguage.value

        binding.confirm.setOnClickListener {
            // The choice is stored and every open screen is told, so each applies it again.
            prefs.edit().putString("lang", currentLang!!.lang).apply()
            sendLocalBroadCast("lang_changed")
            onBackPressed()
        }
        binding.recyclerView.adapter = MultiModeAdapter(this)
    }
}
