// Stand-in for CameraX's ImageAnalysis (no camera device here): the analyzer gets the stand-in camera's frames.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor

class ImageAnalysis private constructor() : UseCase() {
    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private var busy = false

    class Builder {
        /**
         * Ignored; the stub always acts as keep-only-latest.
         */
        fun setBackpressureStrategy(strategy: Int): Builder = this

        fun build(): ImageAnalysis = ImageAnalysis()
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearAnalyzer() {
        analyzer = null
    }

    /** Frames that arrive while the analyzer is still busy are dropped, as with keep-only-latest. */
    override fun onFrame(frame: Bitmap) {
        val target = analyzer ?: return
        val runner = executor ?: return
        if (busy) return
        busy = true
        runner.execute {
            try {
                target.analyze(FrameImageProxy(frame))
            } finally {
                // Freed when analyze returns, not when the image is closed as in CameraX.
                busy = false
            }
        }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }
}
