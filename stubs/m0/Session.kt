// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package m0

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import java.util.concurrent.Executor

abstract class e_2 : SurfaceTexture.OnFrameAvailableListener {
    @JvmField var e = 0
    @JvmField var i_2: SurfaceTexture? = null
    @JvmField var j: SurfaceTexture? = null
    @JvmField val h = HashMap<Any?, Surface?>()
    abstract val a: Config
    abstract val c: Executor
    abstract val d: Handler

    class Config(@JvmField val b: Any?, @JvmField val d: Any?, @JvmField val n: Int, @JvmField val o: Int) {
        fun g(surface: Surface?) {}
    }
}

class d_2(val session: e_2, val texture: SurfaceTexture, val surface: Surface)
