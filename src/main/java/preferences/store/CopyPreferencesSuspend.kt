package preferences.store

/**
 * Copies the map into a new [MutablePreferences] and runs [action] on the copy
 */
suspend operator fun MutablePreferences.plus(action: suspend (MutablePreferences) -> Unit): MutablePreferences {
    // toMutableMap() builds a separate map, so changes made by action never reach the receiver.
    return MutablePreferences(asMap().toMutableMap()).also {
        action(it)
    }
}
