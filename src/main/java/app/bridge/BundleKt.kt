/*
 * Returns a preference value or the default when absent, copying byte arrays so that edits to the
 * result never reach the stored array.
 */
package app.bridge

import java.io.Serializable
import preferences.store.MutablePreferences
import preferences.store.PreferenceKey

fun MutablePreferences.getCopiedValue(
    key: PreferenceKey<*>,
    default: Serializable
): Any {
		val v = map[key] ?: return default
		return if (v is ByteArray) v.copyOf() else v
}
