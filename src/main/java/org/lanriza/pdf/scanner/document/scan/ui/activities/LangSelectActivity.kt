package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import app.proto.EventLogger
import app.main.Language
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityLangSelectBinding
import app.adapters.LanguageAdapter
import app.ui.callbacks.BaseActivity

@AndroidEntryPoint
class LangSelectActivity :
    BaseActivity<ActivityLangSelectBinding>(ActivityLangSelectBinding::class.java) {

    var selectedLanguage: Language? = null
    /**
     * Fallback is the first supported language. first() throws if the list is empty.
     */
    private val defaultLanguage: Language by lazy {
        languages.first()
    }
    private val languages: List<Language> by lazy {
        Language.getSupportedLanguages(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventLogger.logEvent(null, "show_lang")
        // The stored "lang" preference defaults to "system". If no supported language matches it,
        // the fallback language is preselected.
        val currentLanguage = appPreferences.getString("lang", "system")!!
        selectedLanguage = languages.firstOrNull { it.lang == currentLanguage } ?: defaultLanguage

        binding.confirm.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.adapter = LanguageAdapter(this)
    }
}
