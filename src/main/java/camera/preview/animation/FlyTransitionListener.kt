/*
 * Finishes the fly animation when the move transition ends. It reveals the preview's count and
 * next icon and shows the bitmap as the preview thumbnail. It then fades the fly image out over
 * 250 ms, hides it and invokes the finish callback.
 */
package camera.preview.animation

import android.graphics.Bitmap
import android.view.View
import android.view.animation.LinearInterpolator
import app.holder.ActivityContextHelper
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import androidx.transition.Transition.TransitionListener
import androidx.transition.Transition

class FlyTransitionListener(
    val host: ActivityContextHelper,
    val bitmap: Bitmap,
    val binding: ActivityCameraBinding,
    val callback: FlyFinishCallback
) : TransitionListener {
    override fun onTransitionStart(transition: Transition) = Unit
    override fun onTransitionEnd(transition: Transition) {
        with(host.binding as ActivityCameraBinding) {
            preview.imageCount.visibility = View.VISIBLE
            preview.iconNext.visibility = View.VISIBLE
            preview.iconPreview.setImageBitmap(bitmap)
        }
        with(binding) {
            flyImage.animate()
                .setInterpolator(LinearInterpolator())
                .alpha(0f)
                .setDuration(250L)
                .withEndAction {
                    // GONE is set before the callback, so whatever runs next sees the fly image
                    // already removed from layout.
                    flyImage.visibility = View.GONE
                    callback.invoke()
                }
                .start()
        }
    }

    /**
     * Cancel does nothing, so a cancelled move never fades the image or invokes the callback.
     */
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionResume(transition: Transition) = Unit
}
