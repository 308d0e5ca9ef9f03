/*
 * Supplies a new, empty ThreadLocal<Boolean> each time it is invoked as a no-argument function;
 * both kinds build the same thing.
 */
package app.bundle

import kotlin.jvm.internal.Lambda

class ThreadLocalFactory(arity: Int, private val kind: Int) : Lambda<ThreadLocal<Boolean>>(arity), Function0<ThreadLocal<Boolean>> {
    override fun invoke(): ThreadLocal<Boolean> {
        return when (kind) {
            0 -> ThreadLocal<Boolean>()
            else -> ThreadLocal<Boolean>()
        }
    }
    companion object {
        val PRIMARY = ThreadLocalFactory(0, 0)
        val SECONDARY = ThreadLocalFactory(0, 1)
    }
}
