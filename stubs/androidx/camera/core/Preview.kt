// Stand-in for CameraX's Preview (no camera device here): its surface provider gets the stand-in camera's frames.
package androidx.camera.core

import android.graphics.Bitmap

class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null

    class Builder {
        fun build(): Preview = Preview()
    }

    /** Where the preview's frames are shown. */
    fun interface SurfaceProvider {
        /**
         * CameraX's provider gets onSurfaceRequested with a SurfaceRequest, not bitmaps.
         */
        fun onFrame(frame: Bitmap)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    override fun onFrame(frame: Bitmap) {
        surfaceProvider?.onFrame(frame)
    }
}
