/*
 * Holds four setup steps for the paywall binding, picked by mode and run through the fragment's
 * useVB. Mode 0 wires the link, trial and continue clicks, mode 1 sets up the close button, mode 2
 * attaches the carousel and its dots, and any other mode starts the arrow nudge animation.
 */
package paywall

import android.view.animation.LinearInterpolator
import app.paywall.ArrowAnimator
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding

class PaywallBindingAction(
    private val fragment: PaywallFragment,
    private val mode: Int
) : (FragmentPayWallV5Binding) -> Unit {
    override fun invoke(binding: FragmentPayWallV5Binding) {
        when (mode) {
            0 -> {
                // The listener modes are PaywallClickListener's: 1 and 2 open web pages, 0 syncs
                // the trial switch and 3 continues to purchase.
                binding.privacy.setOnClickListener(PaywallClickListener(fragment, 1))
                binding.terms.setOnClickListener(PaywallClickListener(fragment, 2))
                // Modes 0 (trial box) and 3 (continue) had no view that set them.
                binding.trialSwitchBox.setOnClickListener(PaywallClickListener(fragment, 0))
                binding.continueBtn.setOnClickListener(PaywallClickListener(fragment, 3))
            }
            1 -> fragment.setupCloseButton(binding.close)
            2 -> {
                with(binding) {
                    // Reading carouselAdapter here builds it lazily on first use.
                    carouselViewPager.adapter = fragment.carouselAdapter
                    carouselDotsIndicator.setViewPager2(carouselViewPager)
                }
            }
            else -> {
                val context = fragment.requireContext()
                val density = context.resources.displayMetrics.density
                // Converts four density-independent pixels to pixels; a density of 2.75 gives 11.
                // ArrowAnimator mode 1 runs when this slide ends.
                val width = density * 4
                binding.arrow.animate()
                    .translationX(width)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(900)
                    .withEndAction(ArrowAnimator(binding, width, fragment, 1))
                    .start()
            }
        }
    }
}
