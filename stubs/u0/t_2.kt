// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package u0

import java.util.concurrent.atomic.AtomicReference

class t_2 {
    @JvmField val k = AtomicReference<Any?>()
    @JvmField var h: c0.q1_2? = null
    @JvmField var g: Any? = null
    @JvmField var l: Lock? = null

    interface Lock {
        fun b()
    }
}
