// Stand-in for CameraX's UseCase (no camera device here): the base of the use cases the stand-in camera feeds.
package androidx.camera.core

import android.graphics.Bitmap

abstract class UseCase {
    /** The camera this use case is bound to, null while unbound. */
    internal var camera: StandInCamera? = null

    /** Called with each new frame while bound. */
    internal open fun onFrame(frame: Bitmap) {}
}
