/*
 * Binding action that stores a contrast slider value in the fragment's alpha array and shows it as
 * a percentage label.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.view.View
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

internal class ContrastProgressUpdate(
    private val fragment: FilterFragment,
    private val leftValue: Float,
) : Function1<FragmentFilterBinding, Unit> {

    override fun invoke(binding: FragmentFilterBinding) = with(fragment) {
        binding.progressText.visibility = View.VISIBLE
        // With apply-all on, every entry of alpha gets the value; otherwise only the entry at
        // counter.current changes.
        if (isFilterApplyAll) {
            for (i in alpha.indices) {
                alpha[i] = leftValue.toDouble()
            }
        } else {
            alpha[binding.counter.current] = leftValue.toDouble()
        }
        // Computed in Double and truncated: 0.5 gives 0%, 1.5 gives 50%, 2.5 gives 100%.
        binding.progressText.text =
            "${fragment.resources.getString(R.string.contrast)} ${((leftValue - 0.5) / 2 * 100).toInt()}%"
    }
}
