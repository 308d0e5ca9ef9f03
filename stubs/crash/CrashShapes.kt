// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package crash

import com.google.android.gms.tasks.Task

class CrashController {
    class Queue {
        @JvmField val lock = Any()
        @JvmField var tail: Task<Any?> = com.google.android.gms.tasks.Tasks.forResult(null)
        @JvmField val executor: java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
    }

    class Workers {
        @JvmField val queue = Queue()
    }

    @JvmField val workers = Workers()
}

class CrashTask(
    val controller: CrashController,
    val timestamp: Long,
    val error: Throwable,
    val thread: Thread,
    val crashContext: Any?,
) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? = throw UnsupportedOperationException()
}

object TaskAwait {
    @JvmStatic fun await(task: Task<*>): Any? = throw UnsupportedOperationException()
}
