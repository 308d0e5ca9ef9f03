/*
 * Wraps one map: asMap returns it live, not copied, and set(key, null) keeps the key.
 */
package preferences.store

/**
 * Preferences that can be changed: a map from key to value.
 */
class MutablePreferences(val map: MutableMap<PreferenceKey<*>, Any?> = LinkedHashMap()) {
    fun asMap(): Map<PreferenceKey<*>, Any?> = map

    operator fun set(key: PreferenceKey<*>, value: Any?) {
        map[key] = value
    }

    fun remove(key: PreferenceKey<*>): Any? = map.remove(key)
}
