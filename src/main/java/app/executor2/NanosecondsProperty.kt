/*
 * Exposes Timestamp.nanoseconds as a Kotlin property reference; get casts its argument to
 * Timestamp, so any other object throws ClassCastException.
 */
package app.executor2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

class NanosecondsProperty(owner: Class<*>, name: String, signature: String) : PropertyReference1Impl(owner, name, signature, 0) {
    override fun get(obj: Any?): Any? {
        return (obj as Timestamp).nanoseconds
    }

    companion object {
        @JvmField
        val NANOSECONDS = NanosecondsProperty(Timestamp::class.java, "nanoseconds", "getNanoseconds()I")
    }
}
