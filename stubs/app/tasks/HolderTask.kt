// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.tasks

class HolderTask(val holder: Any?, val kind: Int, val config: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException()
}
