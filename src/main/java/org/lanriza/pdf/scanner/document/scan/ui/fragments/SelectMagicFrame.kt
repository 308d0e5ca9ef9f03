/*
 * Passes binding.selectedFrameMagic to the fragment's selectFilterView when invoked with the
 * filter screen's binding.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

internal class SelectMagicFrame(val fragment: FilterFragment) :
    Function1<FragmentFilterBinding, Unit> {
    override fun invoke(binding: FragmentFilterBinding) = with(fragment) {
        selectFilterView(binding.selectedFrameMagic)
    }
}
