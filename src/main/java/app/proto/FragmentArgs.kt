/*
 * Helpers for fragment arguments: argumentProperty delegates to argOrDefault to read a value from
 * the arguments bundle with a fallback, and putArgument writes a value into that bundle.
 */
package app.proto

import android.os.Bundle
import androidx.fragment.app.Fragment
import splitties.bundle.put
import splitties.fragmentargs.argOrDefault

fun <T : Any> Fragment.argumentProperty(defaultValue: T) = argOrDefault(defaultValue)

fun Fragment.putArgument(
    key: String,
    value: Any?,
) {
    // A missing bundle is created and attached first, so the first put is kept.
    val bundle = arguments ?: Bundle().also { arguments = it }
    bundle.put(key, value)
}

/**
 * The helpers above in the form their callers use: FragmentArgs.x(fragment, ...).
 */
object FragmentArgs {
    fun <T : Any> argumentProperty(fragment: Fragment, defaultValue: T) = fragment.argumentProperty(defaultValue)
}
