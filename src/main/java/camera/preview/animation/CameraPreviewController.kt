/*
 * start asks for the process camera provider and, once it is ready, binds preview, capture and
 * analysis to the activity's lifecycle on the main thread; imageCapture is set only after that.
 * Analysis runs on one background thread and sees only the newest frame. Each frame is scaled down
 * and searched for a document. The result sets documentFound, which auto capture reads, and
 * animates the frame on imageDetect on the main thread. setFlashMode works before and after
 * binding.
 */
package camera.preview.animation

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Size
import android.util.SparseArray
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.proto.BitmapScaler
import app.scan.util.DocumentDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

/**
 * Binds the back camera to the camera screen: the preview, the photo capture and a frame analysis
 * that looks for the document and draws its frame on imageDetect. Detection runs on frames fitted
 * into [DETECT_SIZE]; imageDetect keeps the points in those units with the ratio to the preview.
 */
class CameraPreviewController(private val activity: CameraActivity) {
    /** The capture use case, null until the camera is bound. */
    var imageCapture: ImageCapture? = null
        private set

    /** Whether the last analysed frame showed a document. */
    var documentFound = false
        private set

    /**
     * Kept so that a capture use case built later starts with the mode chosen before the camera
     * was ready.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * A single thread analyses frames one at a time, in order.
     */
    private val analysisExecutor = java.util.concurrent.Executors.newSingleThreadExecutor()

    fun start() {
        val future = ProcessCameraProvider.getInstance(activity)
        // The provider future completes asynchronously; the listener runs on the main executor
        // because CameraX binding must happen there.
        future.addListener({
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(activity.binding.cameraPreview.surfaceProvider)
            val capture = ImageCapture.Builder().setFlashMode(flashMode).build()
            // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed, so
            // detection never falls behind the preview.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(analysisExecutor, ::analyze)
            // Unbinding first lets start run again without binding the same use cases twice.
            provider.unbindAll()
            // Bound to the activity's lifecycle, the camera stops and starts with it without
            // further calls.
            provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture, analysis)
            imageCapture = capture
        }, ContextCompat.getMainExecutor(activity))
    }

    fun setFlashMode(mode: Int) {
        flashMode = mode
        // Null before binding; then flashMode is applied when the capture use case is built in
        // start.
        imageCapture?.flashMode = mode
    }

    private fun analyze(image: ImageProxy) {
        val frame = image.toBitmap()
        // The bitmap is a copy, so the proxy can be closed at once; until it is closed, CameraX
        // delivers no further frames to the analyzer.
        image.close()
        val small = BitmapScaler.scale(frame, DETECT_SIZE, true)
        // runBlocking bridges the suspend detector into this plain callback, and it blocks only
        // the analysis thread.
        val quad = runBlocking { DocumentDetector.detectPolygon(small) }
        // Set on every frame, so a single frame without a document resets the auto-capture count
        // to zero.
        documentFound = quad != null
        val previewHeight = activity.binding.cameraPreview.height
        // Before the preview is laid out its height is 0 and would give a ratio of 0, so nothing
        // is drawn.
        if (quad == null || previewHeight == 0) return
        val points = SparseArray<PointF>(4)
        quad.corners.forEachIndexed { index, corner -> points.put(index, PointF(corner.x, corner.y)) }
        // Maps detection units to preview pixels by height: a scaled bitmap 281 high under a
        // 1920-high preview gives about 6.83.
        val ratio = previewHeight / small.height.toFloat()
        // Views may only be touched on the main thread; the corners animate to their new places
        // over 200 ms.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.binding.imageDetect.animateToPoints(points, ratio, 200L)
        }
    }

    companion object {
        val DETECT_SIZE = Size(500, 500)
    }
}
