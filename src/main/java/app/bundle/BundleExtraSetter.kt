package app.bundle

import app.codec.BundleProvider
import app.codec.BundleWriter
import app.mainthread.MainLooper
import kotlin.reflect.KProperty

object BundleExtraSetter {
    operator fun <T> setValue(thisRef: ThreadLocalState, property: KProperty<*>, value: T) {
        val name = property.name
        val checkReadOnly = if (MainLooper.thread == Thread.currentThread()) {
            thisRef.flag
        } else {
            (thisRef.flagLocal.value as ThreadLocal<Boolean?>).get() ?: false
        }
        if (checkReadOnly) {
            throw IllegalStateException("The BundleSpec is in read only mode! If you're trying to mutate extras of an Activity, use putExtras instead of withExtras.")
        } else {
            BundleWriter.write(BundleProvider.bundleOf(thisRef), name, value)
        }
    }
}
