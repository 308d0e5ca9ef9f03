/*
 * A binding-taking callback that forwards the selectedFrameBw2 view to the fragment's
 * selectFilterView. It keeps no state beyond the fragment reference.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

// Highlights the second BW filter item
private class FilterFragmentBw2Selector(private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
    override fun invoke(binding: FragmentFilterBinding) {
        fragment.selectFilterView(binding.selectedFrameBw2)
    }
}
