/*
 * Starts collecting the scan session's preview session on the activity's lifecycleScope.
 * Collection is cancelled when the activity is destroyed, and each value goes to a
 * CameraPagesAction built with 2 and the pages handler.
 */
package app.bitmap

import androidx.lifecycle.lifecycleScope
import app.camera.listeners.CameraStateHandler
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class PreviewCollectLauncher(
    private val session: ScanTempSession,
    private val activity: CameraActivity,
    private val pages: CameraStateHandler,
) {
    fun launch() {
        val g = session.previewSession
        activity.lifecycleScope.launch {
            PreviewFlowCollector(g, CameraPagesAction(2, pages)).run()
        }
    }
}
