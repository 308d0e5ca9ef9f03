/*
 * Sets the visibility of the page navigation controls from the counter's state. When the counter's
 * barrier is zero, it hides the counter and the pages control box. Each arrow is shown only when
 * the counter reports a previous or next page.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.view.View

import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

 private object FilterFragmentCheckButtonsShow : (FragmentFilterBinding) -> Unit {
    override fun invoke(binding: FragmentFilterBinding) {
        if (binding.counter.barrierIsZero()) {
            binding.counter.visibility = View.GONE
            binding.pagesControlBox.visibility = View.GONE
        }

        if (binding.counter.isPrev()) {
            binding.btnLeft.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so the row does
            // not shift.
            binding.btnLeft.visibility = View.INVISIBLE
        }

        if (binding.counter.isNext()) {
            binding.btnRight.visibility = View.VISIBLE
        } else {
            binding.btnRight.visibility = View.INVISIBLE
        }
    }
}
