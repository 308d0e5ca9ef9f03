package app.main

import android.content.Context
import com.android.billingclient.api.w_2
import app.proto.ResourceLookup

class ThemePrefs(context: Context) {

    /**
     * This is the default preferences file, which also holds the legacy boolean under THEME_MODE.
     */
    private val preferences = ResourceLookup.defaultPreferences(context)

    // -1 when no legacy mode was stored, else 1 or 0 from the legacy boolean
    var theme: Int by w_2(
        if (preferences.contains(THEME_MODE)) (if (preferences.getBoolean(THEME_MODE, false)) 1 else 0) else -1,
        4,
        preferences
    )

    companion object {
        const val THEME_MODE = "theme_mode"
    }
}
