/*
 * Binding action that stores a brightness slider value in the fragment's beta array and shows it
 * as a percentage label.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.view.View
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

internal class BrightnessProgressUpdate(
    private val fragment: FilterFragment,
    private val leftValue: Float
) : Function1<FragmentFilterBinding, Unit> {
    override fun invoke(binding: FragmentFilterBinding) = with(fragment) {
        binding.progressText.visibility = View.VISIBLE
        // With apply-all on, every entry of beta gets the value; otherwise only the entry at
        // counter.current changes.
        if (isFilterApplyAll) {
            for (i in beta.indices) {
                beta[i] = leftValue.toDouble()
            }
        } else {
            beta[binding.counter.current] = leftValue.toDouble()
        }
        // Linear mapping truncated by toInt: -150 gives 0%, 0 gives 50%, 150 gives 100%.
        binding.progressText.text =
            "${resources.getString(R.string.lbl_brightness)} ${((leftValue + 150) / 3).toInt()}%"
    }
}
