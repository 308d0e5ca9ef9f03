// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package xa

import java.util.concurrent.Executor

interface d_2 {
    fun a(listener: Runnable, executor: Executor)
}
