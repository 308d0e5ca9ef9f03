// Stand-in for CameraX's CameraControl (no camera device here): the torch switch.
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture

interface CameraControl {
    fun enableTorch(torch: Boolean): ListenableFuture<Void?>
}
