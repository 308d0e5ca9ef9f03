// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.work

import java.util.concurrent.Executor

interface TaskExecutor : Executor {
    fun execute(task: Any?)
}
