package app.paywall

import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import paywall.PaywallFragment as PaywallV5Fragment
import paywall.PaywallV3Fragment
import app.tasks.TaskRunner
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding

/**
 * This is the return leg of the arrow nudge. Mode 0 needs a V3 binding with the V3 copy's fragment
 * (a shape; the program's V3 animates inline), and any other mode needs a V5 binding with the V5
 * paywall.PaywallFragment; TaskRunner 12 starts its next round. A mismatch fails the casts.
 */
class ArrowAnimator(private val binding: ViewBinding, private val distance: Float, private val owner: Fragment, private val mode: Int): Runnable {
    override fun run() {
        val translation = distance
        when (mode) {
            0 -> {
                binding as FragmentPayWallV3Binding
                owner as PaywallV3Fragment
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
