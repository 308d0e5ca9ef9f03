// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package scheduling

import android.content.Context
import persistence.SqlEventStore
import runtime.BackendContext

abstract class UploadWorker {
    abstract val guard: SqlEventStore
    abstract val eventStore: Any?
    abstract val context: Context
    abstract val workScheduler: WorkScheduler

    abstract fun sendEvents(transportContext: BackendContext, attempt: Int)

    interface WorkScheduler {
        fun schedule(transportContext: BackendContext, attempt: Int, force: Boolean)
    }
}
