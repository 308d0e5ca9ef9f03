// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared

class x3_2 {
    @JvmField var p: ArrayList<Runnable>? = null

    fun z(str: String?, i: Int, error: java.io.IOException?, body: ByteArray?, map: Map<*, *>?) {}
    fun A(): Unit = throw UnsupportedOperationException()
    fun c(): e1_2 = throw UnsupportedOperationException()
    fun q(): Unit = throw UnsupportedOperationException()
}

object o1_2 {
    @JvmField val UNINITIALIZED: Any = Any()
}

object r1_2 {
    @JvmStatic fun e(c: Char): Any = c
    @JvmStatic fun l(proposed: Int, stored: Int): Boolean = throw UnsupportedOperationException()
}
