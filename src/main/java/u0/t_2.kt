// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package u0

import java.util.concurrent.atomic.AtomicReference

class t_2 {
    @JvmField val k = AtomicReference<Any?>()
}
