package app.dialog

import android.view.animation.LinearInterpolator

/**
 * Action 0 runs the ripple. Action 1 lifts the arrow by 8 over 700 ms and then queues action 2.
 * Any other action calls animateArrow. Actions 0 and 1 do nothing once the dialog is removed.
 */
class DialogRunnable(val dialog: RateDialogFragment, val action: Int) : Runnable {
    override fun run() {
        with(dialog) {
            when (action) {
                0 -> if (isAdded) animateRipple()
                1 -> if (isAdded) {
                    binding.arrow.animate()
                        .translationY(-8f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(700L)
                        .withEndAction(DialogRunnable(this, 2))
                        .start()
                }
                else -> animateArrow()
            }
        }
    }
}
