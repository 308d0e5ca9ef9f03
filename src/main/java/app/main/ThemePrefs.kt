package app.main

import android.content.Context
import androidx.preference.PreferenceManager
import org.lanriza.pdf.scanner.document.scan.utils.intDelegate

class ThemePrefs(context: Context) {

    /**
     * This is the default preferences file, which also holds the legacy boolean under THEME_MODE.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    // -1 when no legacy mode was stored, else 1 or 0 from the legacy boolean
    var theme: Int by preferences.intDelegate(
        defaultValue = if (preferences.contains(THEME_MODE)) (if (preferences.getBoolean(THEME_MODE, false)) 1 else 0) else -1,
        key = "theme"
    )

    companion object {
        const val THEME_MODE = "theme_mode"
    }
}
