/*
 * Decides whether old SharedPreferences data should be migrated. shouldMigrate first asks the
 * supplied predicate. Only if that agrees does it open the SharedPreferences, which happens lazily
 * through PreferencesFactory kind 0, and then check for data to carry over.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import preferences.SharedPrefsMigration

class PreferencesMigration(
    private val context: Context,
    private val sharedPreferencesName: String,
    keysToMigrate: Set<String>,
    private val shouldRunMigration: suspend (Preferences) -> Boolean,
    private val migrate: SharedPrefsMigration
) {
    private val sharedPrefs: Lazy<Any?> =
        lazy(PreferencesFactory(0, context, sharedPreferencesName))

    /**
     * Passing the EmptyKeys.set instance itself, tested by identity, means all keys and is stored
     * as null; any other set is copied with toSet.
     */
    private val keysToMigrate: Set<String>? =
        if (keysToMigrate === EmptyKeys.set) null else keysToMigrate.toSet()

    suspend fun shouldMigrate(currentData: Preferences): Boolean {
        if (!shouldRunMigration(currentData)) {
            return false
        }
        val keysToMigrate = keysToMigrate
        val sharedPrefs = sharedPrefs.value as SharedPreferences
        if (keysToMigrate == null) {
            return sharedPrefs.all.isNotEmpty()
        }
        return if (!keysToMigrate.isEmpty()) {
            keysToMigrate.any { sharedPrefs.contains(it) }
        } else false
    }
}
