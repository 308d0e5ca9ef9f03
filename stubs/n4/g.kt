// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package n4

class g(val kind: Int, val flag: Boolean) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
