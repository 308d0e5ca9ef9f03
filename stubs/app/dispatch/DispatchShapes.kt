// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch

import preferences.store.PreferenceKey

abstract class DailyKeyHelper {
    abstract fun formatDate(millis: Long): String

    companion object {
        val countKey = PreferenceKey<Long>("count")
    }
}
