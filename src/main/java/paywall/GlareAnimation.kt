/*
 * Runs a glare sweep across the paywall. Mode 0 animates the glare frame to the root width plus
 * width over 1200 ms after a 1000 ms delay, and passes a mode 1 instance as its start action.
 */
package paywall

import android.view.View
import android.view.animation.LinearInterpolator
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding

class GlareAnimation(
    private val binding: FragmentPayWallV5Binding,
    private val width: Float,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                binding.glareFrame.animate()
                    .translationX(binding.root.width + width)
                    .setDuration(1200)
                    .setStartDelay(1000)
                    .setInterpolator(LinearInterpolator())
                    .withStartAction(GlareAnimation(binding, width, 1))
                    .start()
            }
            else -> {
                // Runs when the delay ends, so each sweep starts visible and just off the left
                // edge, one width to the left.
                with(binding.glareFrame) {
                    visibility = View.VISIBLE
                    translationX = -this@GlareAnimation.width
                }
            }
        }
    }
}
