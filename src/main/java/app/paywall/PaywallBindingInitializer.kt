/*
 * Applies one setup step, chosen by mode, to a V3 paywall binding: mode 0 wires the privacy and
 * terms links to click-listener modes 1 and 2, mode 1 places the close button, and any other mode
 * starts the arrow nudge.
 */
package app.paywall

import android.view.animation.LinearInterpolator
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding

class PaywallBindingInitializer(
    private val owner: PaywallFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        with(owner) {
            when (mode) {
                0 -> (param as FragmentPayWallV3Binding).run {
                    privacy.setOnClickListener(PaywallClickListener(owner, 1))
                    terms.setOnClickListener(PaywallClickListener(owner, 2))
                }
                1 -> (param as FragmentPayWallV3Binding).run {
                    positionCloseButton(close, 0)
                }
                else -> (param as FragmentPayWallV3Binding).run {
                    // The nudge distance is 4 dp in pixels, so a density of 2.75 gives 11 px; the
                    // arrow moves right to +11 over 900 ms, then ArrowAnimator mode 0 drives it to
                    // -11.
                    val density = requireContext().resources.displayMetrics.density
                    val translation = 4 * density
                    arrow.animate()
                        .translationX(translation)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(900L)
                        .withEndAction(
                            ArrowAnimator(binding = this, distance = translation, owner = owner, mode = 0)
                        )
                        .start()
                }
            }
        }
    }
}
