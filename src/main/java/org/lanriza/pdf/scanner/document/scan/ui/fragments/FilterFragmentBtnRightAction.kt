/*
 * Click action for the right arrow: moves the counter forward one page and refreshes the arrow
 * visibility. It then shows the new current page in both the image and the page container.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

private class FilterFragmentBtnRightAction(private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
    override fun invoke(binding: FragmentFilterBinding) {
        binding.counter.next()
        fragment.checkButtonsShow()
        fragment.setImageCurrent(binding.counter.current)
        binding.containerPages.currentItem = binding.counter.current
    }
}
