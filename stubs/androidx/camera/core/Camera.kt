// Stand-in for CameraX's Camera (no camera device here): the control and info of a bound camera.
package androidx.camera.core

interface Camera {
    val cameraControl: CameraControl
    val cameraInfo: CameraInfo
}
