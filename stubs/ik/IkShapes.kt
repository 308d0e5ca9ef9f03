// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package ik

class l_2

class b_2 {
    @JvmField var b: Any? = null

    companion object {
        @JvmStatic fun k(value: Any?): b_2? = throw UnsupportedOperationException()
    }
}

class c_2 {
    class Info {
        @JvmField var a: Any? = null
    }

    @JvmField var a: Any? = null
    @JvmField var b = xk.a_2()
    @JvmField var c = Info()
}

class d_2 {
    @JvmField var b = l_2()
    @JvmField var c = fk.v_2()
    @JvmField var d = c_2()

    companion object {
        @JvmStatic fun k(value: Any?): d_2 = throw UnsupportedOperationException()
    }
}
