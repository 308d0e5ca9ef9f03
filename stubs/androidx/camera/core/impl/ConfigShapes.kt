// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.camera.core.impl

class l1_2

interface u0_2 {
    fun a(task: Any?)
}
