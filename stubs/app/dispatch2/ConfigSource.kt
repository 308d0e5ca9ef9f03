// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.dispatch2

interface ConfigSource {
    fun createInfo(): androidx.camera.core.impl.l1_2
}
