/*
 * Keeps per-directory passwords in shared preferences, keyed by the lowercased directory string,
 * so lookups ignore case.
 */
package app.main

import android.content.SharedPreferences
import java.util.Locale

abstract class PasswordStore {
    companion object {

        /**
         * Created on first use by TrackingActionProvider mode 0, which returns the private
         * pass_store preferences.
         */
        val preferences : Lazy<SharedPreferences> =
            lazy(TrackingActionProvider(0)) as Lazy<SharedPreferences>

        fun hasPassword(dir: String): Boolean {
            return preferences.value.contains(dir.lowercase(Locale.ROOT))
        }

        fun removePassword(dir: String) {
            preferences.value.edit().remove(dir.lowercase(Locale.ROOT)).apply()
        }

        fun getPassword(dir: String) : String? {
            return preferences.value.getString(dir.lowercase(Locale.ROOT), null)
        }

        fun checkPassword(dir: String, password: String): Boolean {
            // A directory with no stored entry accepts any password.
            val check = preferences.value.getString(dir.lowercase(Locale.ROOT), null)
                ?: return true

            return try {
                check == password
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
