/*
 * Fades the progress label to transparent over 500 ms on an accelerating curve; visibility stays
 * VISIBLE, so restoring alpha brings it back.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.view.animation.AccelerateInterpolator
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

internal object HideBrightnessProgress : Function1<FragmentFilterBinding, Unit> {
    override fun invoke(binding: FragmentFilterBinding) {
        binding.progressText.animate()
            .setInterpolator(
                AccelerateInterpolator()
            )
            .setDuration(500)
            .alpha(0f)
            .start()
    }
}
