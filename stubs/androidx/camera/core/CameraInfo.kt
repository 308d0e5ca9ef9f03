// Stand-in for CameraX's CameraInfo (no camera device here).
package androidx.camera.core

interface CameraInfo {
    fun hasFlashUnit(): Boolean
}
