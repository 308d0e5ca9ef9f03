// Stand-in for CameraX's ProcessCameraProvider (no camera device here): binds use cases to the stand-in camera for as long as their owner lives.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.StandInCamera
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val cameras = mutableMapOf<LifecycleOwner, StandInCamera>()

    /**
     * The selector is ignored in this stub; CameraX uses it to pick a camera and throws
     * IllegalArgumentException when none matches.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        val camera = cameras.getOrPut(owner) {
            StandInCamera(owner).also { created ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        unbind(*created.useCases.toTypedArray())
                    }
                })
            }
        }
        useCases.forEach { useCase ->
            useCase.camera = camera
            if (useCase !in camera.useCases) camera.useCases += useCase
        }
        camera.start()
        return camera
    }

    fun unbind(vararg useCases: UseCase) {
        useCases.forEach { useCase ->
            useCase.camera?.let { camera ->
                camera.useCases -= useCase
                if (camera.useCases.isEmpty()) camera.stop()
            }
            useCase.camera = null
        }
    }

    fun unbindAll() {
        cameras.values.toList().forEach { unbind(*it.useCases.toTypedArray()) }
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        /**
         * The future here is already resolved, unlike CameraX, whose future completes after camera
         * initialization.
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }
    }
}
