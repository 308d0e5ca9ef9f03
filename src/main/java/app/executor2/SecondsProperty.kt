/*
 * Exposes Timestamp.seconds as a Kotlin property reference; get casts its argument to Timestamp
 * and returns the Long seconds, boxed as Any.
 */
package app.executor2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

class SecondsProperty(owner: Class<*>, name: String, signature: String) : PropertyReference1Impl(owner, name, signature, 0) {

    override fun get(obj: Any?): Any? {
        return (obj as Timestamp).seconds
    }

    companion object {
        @JvmField
        val SECONDS = SecondsProperty(Timestamp::class.java, "seconds", "getSeconds()J")
    }

}
