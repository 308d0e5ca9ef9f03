/*
 * start launches a coroutine in the activity's lifecycle scope that ticks once a second and reads
 * documentFound from the camera model, counting the seconds in a row. After AUTO_SECONDS it makes
 * the progress indeterminate and calls takePhoto. stop cancels that coroutine and resets the
 * progress views, and a new start cancels any earlier countdown first.
 */
package camera.preview.animation

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import java.util.concurrent.Executor

/**
 * Auto capture: while started, a document that stays in view for [AUTO_SECONDS] seconds in a row
 * is photographed. The seconds count down on the mode progress; losing the document starts over.
 */
class CaptureModeController(private val activity: CameraActivity) {
    val executor: Executor = ContextCompat.getMainExecutor(activity)

    /**
     * Read through on every access, so it is null until the camera has bound its use cases.
     */
    val imageCapture: ImageCapture?
        get() = activity.cameraModel.imageCapture

    private var job: Job? = null

    fun start() {
        // Cancelling first keeps only one countdown running.
        job?.cancel()
        job = activity.lifecycleScope.launch {
            var seconds = 0
            while (isActive && seconds < AUTO_SECONDS) {
                showCountdown(seconds)
                delay(1000L)
                // Ticks with found, found, lost, found give 1, 2, 0, 1; three found ticks in a row
                // end the loop.
                seconds = if (activity.cameraModel.documentFound) seconds + 1 else 0
            }
            // A stop during the last second cancels the job, so no photo is taken.
            if (isActive) {
                // Indeterminate progress shows that a capture is under way while the photo is
                // handled.
                activity.binding.modeProgressBar.isIndeterminate = true
                activity.takePhoto()
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        with(activity.binding) {
            modeProgressBar.isIndeterminate = false
            modeProgressBar.progress = 0
            modeSecondsProgress.visibility = View.GONE
        }
    }

    private fun showCountdown(seconds: Int) {
        with(activity.binding) {
            modeProgressBar.isIndeterminate = false
            modeProgressBar.max = AUTO_SECONDS
            modeProgressBar.progress = seconds
            modeSecondsProgress.visibility = View.VISIBLE
            // Remaining seconds: seconds 0 shows 3, and seconds 2 shows 1.
            modeSecondsProgress.text = (AUTO_SECONDS - seconds).toString()
        }
    }

    companion object {
        const val AUTO_SECONDS = 3
    }
}
