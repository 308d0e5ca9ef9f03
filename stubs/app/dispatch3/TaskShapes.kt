// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch3

import androidx.camera.view.PreviewView

abstract class n_2 {
    abstract fun c(name: String, flag: Boolean)
}

interface PreviewSurface {
    fun g(request: c0.q1_2)
}

val PreviewView.l: PreviewSurface get() = object : PreviewSurface {
    override fun g(request: c0.q1_2) {}
}
