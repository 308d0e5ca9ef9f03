// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.camera.core.impl

interface e1_2 {
    fun c(imageReader: f1_2)
}

interface f1_2 {
    fun n(): c0.w0_2?
    fun g(): c0.w0_2?
}

interface q0_2 {
    fun b(callback: Any)
}

interface k2 {
    fun a(config: o2_2, error: l2_2)
}

class o2_2

enum class l2_2 { SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN }

class w2_2 {
    @JvmField var e = false
    @JvmField var f = false
}

class l_2
