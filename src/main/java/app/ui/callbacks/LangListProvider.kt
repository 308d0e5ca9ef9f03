/*
 * Builds language choices: type 0 gives the system-default entry with its localized label, and any
 * other type gives the full list with that entry first.
 */
package app.ui.callbacks

import app.main.LangItem
import app.resources2.StringIds
import org.lanriza.pdf.scanner.document.scan.ui.activities.LangSelectActivity
import java.util.Locale

class LangListProvider(private val activity: LangSelectActivity, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> LangItem("system", activity.getString(StringIds.system))
            else -> {
                // Each language is shown by its own capitalized name, after the system entry
                val languages = "en,pt,es,de,fr".split(',').map { code ->
                    val locale = Locale(code)
                    // For example, de gives Deutsch, and fr gives français, which is capitalized
                    // to Français.
                    LangItem(code, locale.getDisplayName(locale).replaceFirstChar { it.uppercase() })
                }.toMutableList()
                // systemLanguage.value goes to index 0, ahead of the five language codes.
                languages.add(0, activity.systemLanguage.value)
                languages
            }
        }
    }
}
