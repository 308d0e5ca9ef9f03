// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.async

class SwitchRunnable(val target: Any?, val kind: Int, val argument: Any?) : Runnable {
    override fun run() {}
}
