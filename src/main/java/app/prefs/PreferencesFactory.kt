/*
 * Builds a preferences source on demand: kind 0 opens private SharedPreferences named by arg, and
 * any other kind returns the DataStore file "<name>.preferences_pb" for a PreferencesName.
 */
package app.prefs

import android.content.Context
import androidx.datastore.dataStoreFile
import preferences.PreferencesName

class PreferencesFactory(private val kind: Int, private val context: Context, private val arg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return context.getSharedPreferences(arg as String, Context.MODE_PRIVATE)
            else -> {
                val name = (arg as PreferencesName).name
                return context.dataStoreFile("${name}.preferences_pb")
            }
        }
    }
}
