// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package h7

class q_2 {
    class Flags {
        @JvmField var j = false

        fun a(flag: Any?): Any = throw UnsupportedOperationException()
    }

    @JvmField val c = Flags()

    companion object {
        @JvmField val d = q_2()
    }
}
