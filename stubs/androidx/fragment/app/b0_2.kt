// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.fragment.app

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class b0_2(val kind: Int, val target: Any?) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = throw UnsupportedOperationException()
}
