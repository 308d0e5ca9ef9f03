// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package tasks

abstract class PendingTask<T> {
    abstract val canceled: Boolean
    abstract fun isComplete(): Boolean
    abstract fun getException(): Exception?
    abstract fun getResult(): T
    abstract fun addOnCompleteListener(executor: java.util.concurrent.Executor, listener: listeners.ContinuationListener): PendingTask<T>
}
