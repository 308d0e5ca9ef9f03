package app.proto

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.codec.BundleWriter
import app.delegates.ArgumentDelegate

fun Fragment.argumentProperty(defaultValue: Any): ArgumentDelegate {
    return ArgumentDelegate(0, defaultValue)
}

fun Fragment.putArgument(
    key: String,
    value: Any?,
) {
    // If the fragment has no arguments yet, a new Bundle is attached here so the first put is
    // kept.
    val bundle = arguments ?: Bundle().also { arguments = it }
    BundleWriter.put(bundle, key, value)
}
