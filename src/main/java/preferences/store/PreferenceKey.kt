package preferences.store

/**
 * Key to a value in [Preferences].
 * @param T Type of the value.
 * @property name Name of the preference
 */
class PreferenceKey<T>(val name: String) {
    /**
     * Only the name counts, so keys with the same name but different T are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PreferenceKey<*>) {
            return name == other.name
        }
        return false
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
