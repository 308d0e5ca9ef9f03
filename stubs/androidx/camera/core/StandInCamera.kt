// Stand-in for the camera device CameraX drives (absent here): its frames are decoded from the image file named by the system property "camerax.image".
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

/**
 * A back camera whose picture is the image file named by the system property [IMAGE_PROPERTY].
 * While its owner is started it hands the picture to its use cases every [FRAME_INTERVAL_MS].
 */
class StandInCamera internal constructor(private val owner: LifecycleOwner) : Camera {
    internal val useCases = mutableListOf<UseCase>()
    private val handler = Handler(Looper.getMainLooper())
    private var torch = false

    private val tick = object : Runnable {
        override fun run() {
            if (useCases.isEmpty()) return
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                currentFrame()?.let { frame -> useCases.toList().forEach { it.onFrame(frame) } }
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    override val cameraControl: CameraControl = object : CameraControl {
        override fun enableTorch(torch: Boolean): ListenableFuture<Void?> {
            // Succeeds and records the flag although hasFlashUnit is false; CameraX fails this
            // future on a camera without a flash unit.
            this@StandInCamera.torch = torch
            return ResolvableFuture.create<Void?>().apply { set(null) }
        }
    }

    override val cameraInfo: CameraInfo = object : CameraInfo {
        override fun hasFlashUnit(): Boolean = false
    }

    internal fun start() {
        handler.removeCallbacks(tick)
        handler.post(tick)
    }

    internal fun stop() {
        handler.removeCallbacks(tick)
    }

    companion object {
        const val IMAGE_PROPERTY = "camerax.image"
        const val FRAME_INTERVAL_MS = 100L

        /** The current picture, or null when no readable image file is named. */
        @JvmStatic
        fun currentFrame(): Bitmap? = System.getProperty(IMAGE_PROPERTY)?.let { BitmapFactory.decodeFile(it) }
    }
}
