package app.paywall

import android.view.animation.LinearInterpolator
import androidx.viewbinding.ViewBinding
import app.paywallv5.PaywallV5Fragment
import app.tasks.TaskRunner
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding

/**
 * This is the return leg of the arrow nudge. Mode 0 needs a V3 binding with a PaywallFragment, and
 * any other mode needs a V5 binding with a PaywallV5Fragment. A mismatch fails the casts.
 */
class ArrowAnimator(private val binding: ViewBinding, private val distance: Float, private val owner: BaseViewHolder, private val mode: Int): Runnable {
    override fun run() {
        val translation = distance
        when (mode) {
            0 -> {
                binding as FragmentPayWallV3Binding
                owner as PaywallFragment
                // Moves to -distance, mirroring the +distance leg started by
                // PaywallBindingInitializer, over the same 900 ms.
                binding.arrow.animate()
                    .translationX(-translation)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(900L)
                    .withEndAction(TaskRunner(10, owner)).start()
            }

            else -> {
                binding as FragmentPayWallV5Binding
                owner as PaywallV5Fragment
                binding.arrow.animate()
                    .translationX(-translation)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(900L)
                    .withEndAction(TaskRunner(12, owner)).start()
            }
        }
    }

}
