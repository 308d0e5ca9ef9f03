/*
 * Invoked as a plain function, it registers a scroll-stop listener on the recycler view with the
 * given span count, using a RecyclerScrollCallback tied to the camera activity.
 */
package app.camera.listeners

import androidx.recyclerview.widget.RecyclerView
import app.bridge.RecyclerViewKt
import app.scroll.RecyclerScrollCallback
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class RecyclerSetupAction(
    private val recyclerView: RecyclerView,
    private val spanCount: Int,
    private val activity: CameraActivity,) : () -> Unit {
    override operator fun invoke() {
        RecyclerViewKt.addScrollStopListener(
            recyclerView,
            spanCount,
            RecyclerScrollCallback(activity, recyclerView))
    }
}
