/*
 * Runs one step for the offer dialog, chosen by kind. Kind 0 reads the offer config and needs
 * fireConfig injected first. The other kinds scale the continue button box linearly over one
 * second, up to 1.1 or back to 1. Each step's end action queues the opposite step once the dialog
 * is resumed, which keeps the pulse looping.
 */
package offer

import android.view.animation.LinearInterpolator

// 0: offer config, 1: scale the continue button up, else: scale it back down
class OfferSuspendAction(
    private val owner: OfferDialogFragment, private val kind: Int)
    : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                owner.fireConfig.getAppConfig().offer
            }
            1 -> {
                val binding = owner.binding
                binding.continueBtnBox.animate()
                    .setInterpolator(LinearInterpolator())
                    .scaleX(1.1f)
                    .scaleY(1.1f)
                    .setDuration(1000)
                    .withEndAction(OfferRunnable(owner, 0))
                    .start()
            }
            else -> {
                val binding = owner.binding
                binding.continueBtnBox.animate()
                    .setInterpolator(LinearInterpolator())
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(1000)
                    .withEndAction(OfferRunnable(owner, 1))
                    .start()
            }
        }
    }
}
