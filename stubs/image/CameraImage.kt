// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package image

interface CameraImage {
    interface Plane {
        fun buffer(): java.nio.ByteBuffer
    }

    fun planes(): Array<Plane>
}
