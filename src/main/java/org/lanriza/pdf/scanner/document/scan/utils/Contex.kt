/*
 * Extension helpers that switch the app's locale by name, with "system" mapped to the device
 * locale, and open a plain-text share chooser.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.ShareCompat
import java.util.Locale

fun Context.setLocale(localeName: String) {
    // Any name other than "system" is passed straight to the Locale constructor as a language.
    val locale = if (localeName == "system") systemLocale() else Locale(localeName)
    Locale.setDefault(locale)

    val configuration = resources.configuration
    configuration.setLocale(locale)
    if(Build.VERSION.SDK_INT >= 24) {
        createConfigurationContext(configuration)
    }

    resources.updateConfiguration(configuration, resources.displayMetrics)
}

fun systemLocale(): Locale = with(Resources.getSystem().configuration) {
    // From API 24 the first entry of the system locale list is used, falling back to the single
    // locale if that entry is null.
    return if(Build.VERSION.SDK_INT >= 24) locales[0] ?: this.locale else locale
}

fun Context.shareText(text: String, title: String = "Share text") {
    ShareCompat.IntentBuilder(this)
        .setType("text/plain")
        .setText(text)
        .setSubject("Share text")
        .setChooserTitle(title)
        .startChooser()
}
