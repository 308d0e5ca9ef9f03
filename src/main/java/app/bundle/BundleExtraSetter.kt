/*
 * Works as a property delegate that reads and writes a Bundle value keyed by the property's name.
 * On the main thread it uses the holder's own bundle and read-only flag. On other threads it takes
 * both from the holder's thread-locals, and writes throw while that flag is set.
 */
package app.bundle

import android.os.Bundle
import splitties.bundle.put
import splitties.mainthread.mainThread
import kotlin.reflect.KProperty

object BundleExtraSetter {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    operator fun <T> getValue(thisRef: ThreadLocalState, property: KProperty<*>): T = currentBundle(thisRef).get(property.name) as T

    /** The bundle the spec works on now: the main thread's, or this thread's own. */
    private fun currentBundle(thisRef: ThreadLocalState): Bundle =
        if (mainThread == Thread.currentThread()) thisRef.bundle else (thisRef.bundleLocal.value as ThreadLocal<Bundle>).get()!!

    operator fun <T> setValue(thisRef: ThreadLocalState, property: KProperty<*>, value: T) {
        val name = property.name
        val checkReadOnly = if (mainThread == Thread.currentThread()) {
            thisRef.flag
        } else {
            (thisRef.flagLocal.value as ThreadLocal<Boolean?>).get() ?: false
        }
        if (checkReadOnly) {
            throw IllegalStateException("The BundleSpec is in read only mode! If you're trying to mutate extras of an Activity, use putExtras instead of withExtras.")
        } else {
            currentBundle(thisRef).put(name, value)
        }
    }
}
