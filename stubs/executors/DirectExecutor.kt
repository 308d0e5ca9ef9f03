// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package executors

object DirectExecutor {
    @JvmField val INSTANCE: java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
}
