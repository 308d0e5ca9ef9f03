// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package y

class a_2 {
    fun d(cls: Class<*>): Any? = null

    companion object {
        @JvmField val a = a_2()
    }
}
