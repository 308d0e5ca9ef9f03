// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package lb

class k_2(val a: Any?, val kind: Int, val b: Any?) : Runnable {
    override fun run() {}
}
