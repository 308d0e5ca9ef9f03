/*
 * Moves the contrast and brightness seek bars to the fragment's stored alpha and beta for the
 * current page. The listeners are detached while the progress is set, so this programmatic update
 * cannot reach the fragment's change callbacks.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

class SeekBarsListener(private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
    override fun invoke(binding: FragmentFilterBinding) {
        binding.seekBarContrast.setOnRangeChangedListener(null)
        binding.seekBarBrightness.setOnRangeChangedListener(null)
        binding.seekBarContrast.setProgress(fragment.alpha[binding.counter.current].toFloat())
        binding.seekBarBrightness.setProgress(fragment.beta[binding.counter.current].toFloat())
        binding.seekBarContrast.setOnRangeChangedListener(fragment.onContrastChange)
        binding.seekBarBrightness.setOnRangeChangedListener(fragment.onBrightnessChange)
    }
}
