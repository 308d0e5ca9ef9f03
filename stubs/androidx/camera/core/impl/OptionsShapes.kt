// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.camera.core.impl

class c_2(val id: String, val valueClass: Class<*>, val token: Any?)

class m1_2 {
    fun q(option: c_2, value: Any?) {}

    companion object {
        @JvmStatic fun j(): m1_2 = m1_2()
    }
}

object s1_2 {
    @JvmStatic fun e(options: m1_2): Any? = options
}
