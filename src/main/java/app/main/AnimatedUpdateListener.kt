/*
 * Drives one of several animation effects from a single ValueAnimator update listener, choosing
 * the effect by kind and casting target to the matching type on every frame. Kinds 0, 1 and 3 read
 * the animated value as an Int. Kinds 2, 4 and the fallback read it as a Float. The animator must
 * therefore produce the type its kind expects, or the cast throws.
 */
package app.main

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import camera.ScreenFlashView
import camera.preview.animation.CaptureModeController
import common.DebugLog
import flash.FlashController
import ui.ImportTarget

class AnimatedUpdateListener(
    val kind: Int,
    val target: Any?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // Target may be null here, and then the frame does nothing. For either
            // importTarget.kind, the animated color int goes to both the status bar and the root
            // background.
            0 -> (target as ImportTarget?)?.let { importTarget ->
                val intValue = animator.animatedValue as Int
                when (importTarget.kind) {
                    0 -> importTarget.activity.run {
                        window?.statusBarColor = intValue
                        binding.root.setBackgroundColor(intValue)
                    }
                    else -> importTarget.activity.run {
                        window?.statusBarColor = intValue
                        binding.root.setBackgroundColor(intValue)
                    }
                }
            }
            // Keeps the frame square: the animated Int sets width, height copies it, and assigning
            // layoutParams back makes the view lay out again at the new size.
            1 -> (target as FrameLayout).run {
                (layoutParams as ViewGroup.LayoutParams).apply {
                    width = animator.animatedValue as Int
                    height = width
                }.also { l -> layoutParams = l }
            }
            2 -> {
                (target as com.google.android.material.textfield.i).d.alpha = animator.animatedValue as Float
            }
            3 -> {
                val intValue = animator.animatedValue as Int
                val it = target as CaptureModeController
                val captureModeController = it
                captureModeController.progressCircular.progress = intValue
                // Maps progress to a countdown label. Values below 33 show 3, 33 to 66 show 2, and
                // 67 and up show 1; for example, 50 gives 2.
                captureModeController.txtProgress.text = if (intValue < 33) 3.toString() else if (intValue < 67) 2.toString() else 1.toString()
                // This check runs on every update, so both inflate methods are called again each
                // frame while the mode list does not hold 4 entries.
                if (captureModeController.combo.modeState.modes.size != 4) {
                    captureModeController.inflateDocumentModeCard()
                    captureModeController.inflateIdCardModeCard()
                }
            }
            4 -> (target as ScreenFlashView).run {
                DebugLog.debug("ScreenFlashView", "animateToFullOpacity: value = ${animator.animatedValue as Float}")
                target.alpha = animator.animatedValue as Float
            }
            else -> (target as FlashController).run {
                val value = animator.animatedValue as Float
                // Overlay alpha takes the 0..1 fraction scaled to 0..255 and truncated, so 0.5
                // gives 127, while overlayFraction keeps the raw fraction.
                target.overlay.alpha = (value * 255).toInt()
                target.overlayFraction = value
            }
        }
    }
}
