/*
 * Runs one step of the fly animation, chosen by mode. Mode 1, or any other nonzero value, scales
 * the fly image to full size over 250 ms and then queues a mode-0 instance as the end action. Mode
 * 0 re-anchors the image inside the preview view with a ConstraintSet and animates that with a 450
 * ms ChangeBounds transition. Its listener takes over once the move ends.
 */
package camera.preview.animation

import android.graphics.Bitmap
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import app.holder.ActivityContextHelper
import app.resources2.ViewIds
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

class FlyImageRunnable(
    val binding: ActivityCameraBinding,
    val owner: ActivityContextHelper,
    val bitmap: Bitmap,
    val callback: FlyFinishCallback,
    val mode: Int
) : Runnable {
    override fun run() {
        val binding = binding
        val activity = owner
        val bitmap = bitmap
        val callback = callback

        when (mode) {
            0 -> {
                // Moves the fly image onto the preview thumbnail with a transition
                val nextIds = ViewIds.flyImage

                val set = ConstraintSet()

                set.clone(binding.root)

                // Fixes the aspect ratio at 16.4:20.4 for the landing spot. This replaces the
                // bitmap-based ratio that the setup step wrote.
                set.getConstraint(nextIds).layout.dimensionRatio = "16.4:20.4"

                set.getConstraint(nextIds).layout.verticalWeight =
                    0f

                run {
                    // Converts 7 dp to pixels, truncating. At density 2.75 that gives 19.25, so 19
                    // px is used on each side.
                    val marginPx = (7 * binding.root.context.resources.displayMetrics.density).toInt()
                    set.connect(nextIds, ConstraintSet.END, ViewIds.preview, ConstraintSet.END, marginPx)
                    set.connect(nextIds, ConstraintSet.START, ViewIds.preview, ConstraintSet.START, marginPx)
                    set.connect(nextIds, ConstraintSet.TOP, ViewIds.preview, ConstraintSet.TOP, marginPx)
                    set.connect(nextIds, ConstraintSet.BOTTOM, ViewIds.preview, ConstraintSet.BOTTOM, marginPx)
                }

                val transition: Transition = ChangeBounds()
                transition.duration = 450L
                transition.interpolator = AccelerateInterpolator()
                // The listener is added before beginDelayedTransition, which works on a copy of
                // the transition. That call must also come before applyTo so the old bounds are
                // captured.
                transition.addListener(FlyTransitionListener(activity, bitmap, binding, callback))
                TransitionManager.beginDelayedTransition(binding.root, transition)

                set.applyTo(binding.root)
                // Clears any constraint set stored on the layout, so only the params written by
                // applyTo drive the next layout pass.
                binding.root.setConstraintSet(null)

                binding.root.requestLayout()
            }
            else -> {
                // Scales the fly image up first, then runs the move step
                binding.flyImage.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(250L)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction(FlyImageRunnable(binding, activity, bitmap, callback, 0))
                    .start()
            }
        }
    }
}
