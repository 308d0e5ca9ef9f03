/*
 * Prepares the fly image and starts the animation chain. It shows the bitmap at half scale inside
 * the preview frame, then posts the first FlyImageRunnable step with a callback built from the
 * given continuation.
 */
package camera.preview.animation

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.holder.ActivityContextHelper
import app.resources2.ViewIds
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import kotlin.coroutines.Continuation

class FlyImageSetupCoroutine(
    val host: ActivityContextHelper,
    val bitmap: Bitmap,
    val it: Continuation<Unit>,
) {
    fun invokeSuspend() {
        val binding = host.binding as ActivityCameraBinding

        val cb = FlyFinishCallback(it, 1)

        with(binding) {
            flyImage.setImageBitmap(bitmap)
            with(flyImage.layoutParams as ConstraintLayout.LayoutParams) {
                startToStart = ViewIds.previewFrame
                endToEnd = ViewIds.previewFrame
                bottomToBottom = ViewIds.previewFrame
                topToTop = ViewIds.previewFrame

                // The ratio follows the bitmap, so a 3000 by 4000 bitmap gives "3000:4000" and
                // keeps its proportions inside the frame.
                dimensionRatio = "${bitmap.width}:${bitmap.height}"

                val marginPx = (24 * flyImage.context.resources.displayMetrics.density).toInt()

                leftMargin = marginPx
                topMargin = marginPx
                rightMargin = marginPx
                bottomMargin = marginPx

                flyImage.layoutParams = this
            }

            flyImage.scaleX = 0.5f
            flyImage.scaleY = 0.5f
            flyImage.alpha = 1f

            flyImage.visibility = View.VISIBLE

            // Posting defers the scale step until after the new layout params take effect, so it
            // animates from the half-scale state set above.
            preview.root.post(FlyImageRunnable(binding, host, bitmap, cb, 1))
        }
    }
}
