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
