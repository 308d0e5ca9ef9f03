// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package lc

class l_2(val kind: Int, val flag: Boolean) {
    @JvmField var b: Any? = null
}
