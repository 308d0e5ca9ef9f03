package offer

import app.proto.whenResumed

// Alternates the continue button pulse: 0 scales it down next, else scales it up
class OfferRunnable(private val owner: OfferDialogFragment, private val kind: Int) : Runnable {
    /**
     * This runs as an animation end action. The next scale is handed to whenResumed rather than
     * started directly.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // After scaling up, kind 2 scales the button back down.
                owner.lifecycle.whenResumed(OfferSuspendAction(owner, 2))
            }
            else -> {
                owner.lifecycle.whenResumed(OfferSuspendAction(owner, 1))
            }
        }
    }
}
