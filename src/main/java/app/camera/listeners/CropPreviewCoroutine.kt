/*
 * Crops the captured bitmap off the main thread, hides the progress indicator, waits for the
 * fly-in animation of the cropped result, then stores a thumbnail in the scan session without
 * waiting for that write. DetectCropCoroutine hands an instance of it to the session's
 * cropDocument.
 */
package app.camera.listeners

import android.graphics.Bitmap
import com.google.android.gms.internal.ads.pr
import app.holder.ActivityContextHelper
import app.proto.BitmapScaler
import app.proto.ViewSizeProvider
import camera.preview.animation.FlyImageCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class CropPreviewCoroutine(private val activity: CameraActivity, private val source: Bitmap) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // PerspectiveBitmapCoroutine has the same shape as withContext's block, so the crop runs
        // on the IO dispatcher and its bitmap is returned here.
        val croppedBitmap =
            withContext(
                Dispatchers.IO,
                PerspectiveBitmapCoroutine(activity, source),)
        // Posting keeps the view work on the UI thread, whatever dispatcher this code runs on.
        activity.binding.root.post { activity.hideProgress() }
        val helper = ActivityContextHelper(activity.binding)
        // coroutineScope suspends until the animation block and all its children finish, so the
        // thumbnail is stored only after the animation.
        coroutineScope(FlyImageCoroutine(helper, croppedBitmap))
        val session = activity.scanSession
        // The thumbnail is scaled to the preview icon before it is stored
        val scaled =
            BitmapScaler.scaleToFit(croppedBitmap, ViewSizeProvider.sizeOf(activity.binding.preview.iconPreview), true)
        // Launched in the session's scope, this write is not awaited and can outlive this call.
        session.scope.launch(Dispatchers.IO) { pr.d(session.previewSession, scaled) }
    }
}
