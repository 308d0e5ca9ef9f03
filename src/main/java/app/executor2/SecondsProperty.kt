package app.executor2

import com.google.firebase.Timestamp
import kotlin.jvm.internal.w_2

class SecondsProperty(owner: Class<*>, name: String, signature: String) : w_2(owner, name, signature) {

    /**
     * obj must be a Timestamp. The Long result matches the "J" in the signature.
     */
    override fun get(obj: Any?): Any? {
        return (obj as Timestamp).seconds
    }

    companion object {
        @JvmField
        val SECONDS = SecondsProperty(Timestamp::class.java, "seconds", "getSeconds()J")
    }

}
