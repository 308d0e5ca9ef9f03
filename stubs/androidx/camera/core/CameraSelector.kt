// Stand-in for CameraX's CameraSelector (no camera device here): the stand-in has one back camera, which every selector picks.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int) {
    class Builder {
        private var lensFacing = LENS_FACING_BACK

        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }

        /**
         * Ignores the filter; CameraX applies it when choosing the camera.
         */
        fun addCameraFilter(filter: CameraFilter): Builder = this

        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}
