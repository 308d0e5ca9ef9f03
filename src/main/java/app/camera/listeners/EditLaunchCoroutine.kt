/*
 * Hides the progress indicator and opens EditActivity through the gallery launcher, passing the
 * camera's own extras plus the capture results.
 */
package app.camera.listeners

import android.content.Intent
import app.adapters.DocumentType
import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.EditActivity
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class EditLaunchCoroutine(private val activity: CameraActivity, private val docMode: DocumentType?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.root.post { activity.hideProgress() }
        val intent = Intent(activity, EditActivity::class.java)
        // All extras of the camera's intent are copied first, so the puts below override any
        // extras with the same keys.
        intent.putExtras(activity.intent)
        intent.putExtra("fileSource", 2)
        // Despite the key, the enum name is stored, and null when no mode is set.
        intent.putExtra("doc_mode_ordinal", docMode?.name)
        intent.putExtra(
            "multi_mode",
            activity.cameraControllerLazy.value.multiPageMode
        )
        intent.putStringArrayListExtra(
            "photo_result",
            ArrayList(activity.scanSession.photos.value)
        )
        activity.galleryLauncher.launch(intent)
    }
}
