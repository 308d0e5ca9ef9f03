// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.camera.core.impl

interface g1_2 {
    fun a()
}
