// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.fragment.app

class i0_2 {
    class Host {
        fun u() {}
    }

    @JvmField val a = Host()
}
