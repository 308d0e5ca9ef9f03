/*
 * Formats one preference entry as an indented "name = value" line. Byte arrays are printed by
 * their contents instead of their identity.
 */
package preferences.store

import kotlin.jvm.internal.Lambda

internal class PreferenceEntryFormatter : Lambda<CharSequence>(
    1
),
    (MutableMap.MutableEntry<PreferenceKey<Any?>, Any?>) -> CharSequence {
    override fun invoke(entry: MutableMap.MutableEntry<PreferenceKey<Any?>, Any?>): CharSequence {
        val value =
            entry.value.let { if (it is ByteArray) it.contentToString() else it.toString() }
        return "  ${entry.key.name} = $value"
    }
}
