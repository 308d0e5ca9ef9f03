// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package c0

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor

abstract class q1_2 {
    @JvmField var e = false
    abstract val b: Size

    abstract fun a(surface: Surface, executor: Executor, listener: Any)
}
