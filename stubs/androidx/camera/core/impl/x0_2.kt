// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.camera.core.impl

import com.google.common.util.concurrent.ListenableFuture

interface x0_2 {
    fun b()

    fun c(): ListenableFuture<*>
}
