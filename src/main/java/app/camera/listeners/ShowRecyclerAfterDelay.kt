/*
 * Waits 100 ms, shows the recycler view, then switches the camera controller to single-page mode
 * when the launching intent asks for it.
 */
package app.camera.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class ShowRecyclerAfterDelay(
    private val recyclerView: RecyclerView,
    private val activity: CameraActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(100)
        recyclerView.visibility = View.VISIBLE
        // A missing multi_mode extra counts as true, so single-page mode needs an explicit false.
        if (!activity.intent.getBooleanExtra("multi_mode", true)) {
            activity.cameraControllerLazy.value.showSinglePageMode()
        }
    }
}
