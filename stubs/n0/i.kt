// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package n0

import java.util.concurrent.atomic.AtomicBoolean

object i {
    fun d(flag: AtomicBoolean, expected: Boolean) {}
    fun c(thread: Thread) {}
}
