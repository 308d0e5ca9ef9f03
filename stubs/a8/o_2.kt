// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package a8

class o_2(val kind: Int) {
    @JvmField var d: Any? = ArrayList<Any?>()
    @JvmField var e: Any? = null
}
