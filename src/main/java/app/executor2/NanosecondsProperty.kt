package app.executor2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.w_2

class NanosecondsProperty(owner: Class<*>, name: String, signature: String) : w_2(owner, name, signature) {
    /**
     * obj must be a Timestamp. The Int result matches the "I" in the signature.
     */
    override fun get(obj: Any?): Any? {
        return (obj as Timestamp).nanoseconds
    }

    companion object {
        @JvmField
        val NANOSECONDS = NanosecondsProperty(Timestamp::class.java, "nanoseconds", "getNanoseconds()I")
    }
}
