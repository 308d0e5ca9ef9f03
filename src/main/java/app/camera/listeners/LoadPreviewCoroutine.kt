/*
 * Decodes the image at path in a child coroutine and puts the result into the presenter's preview
 * icon.
 */
package app.camera.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class LoadPreviewCoroutine(
    private val activity: CameraActivity,
    private val path: String?,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Awaiting right away makes this sequential. A null bitmap, from a null path or a failed
        // decode, is passed to the icon as is.
        scope
            .async(block = LoadRotatedBitmap(path))
            .await()
            .let { bitmap ->
                activity.presenter.binding
                    .let { preview -> preview.iconPreview.setImageBitmap(bitmap) }
            }
    }
}
