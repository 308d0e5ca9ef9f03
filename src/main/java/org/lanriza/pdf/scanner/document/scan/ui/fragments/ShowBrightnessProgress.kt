/*
 * Makes the progress label fully opaque at once, since a zero-duration animation applies alpha
 * immediately, undoing any fade-out when dragging starts.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.view.animation.AccelerateInterpolator
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

internal object ShowBrightnessProgress : Function1<FragmentFilterBinding, Unit> {
    override fun invoke(binding: FragmentFilterBinding) {
        binding.progressText.animate().setInterpolator(
            AccelerateInterpolator()
        ).alpha(1f).setDuration(0).start()
    }
}
