// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package p6

class i

class q_2(@JvmField val d: Uploader) {
    interface Uploader {
        fun a(request: Any?, attempt: Int)
    }

    companion object {
        @JvmStatic
        fun a(): q_2 = throw IllegalStateException("not initialized")
    }
}
