// Stand-in for CameraX's CameraFilter (no camera device here): picks cameras from those available.
package androidx.camera.core

fun interface CameraFilter {
    fun filter(cameraInfos: List<CameraInfo>): List<CameraInfo>
}
