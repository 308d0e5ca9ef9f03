/*
 * Sweeps the V3 paywall's glare frame across the view. Mode 0 starts a delayed linear move, and
 * any other mode, run as that move's start action, shows the frame and sets it to the negative
 * offset.
 */
package app.paywall

import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding

class GlareFrameAnimator(private val binding: FragmentPayWallV3Binding, private val offset: Float, private val mode: Int): Runnable {
    override fun run() {
        val glareTranslation = offset
        when (mode) {
            0 -> {
                val overallWidth = binding.root.width
                // The target is the root width plus the offset, so the frame ends past the right
                // edge; a width of 1080 and an offset of 200 give 1280.
                binding.glareFrame.animate().translationX(overallWidth + glareTranslation)
                    .setDuration(1200L)
                    .setStartDelay(1000L)
                    .setInterpolator(LinearInterpolator())
                    .withStartAction(GlareFrameAnimator(binding, glareTranslation, 1)).start()
            }
            else -> {
                binding.glareFrame.isVisible = true
                binding.glareFrame.translationX = -glareTranslation
            }
        }
    }
}
