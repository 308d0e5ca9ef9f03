/*
 * Lazy initializer for SplitPdfFragment. Case 0 builds a SplitPdfAdapter for the host activity,
 * which must implement SplitPartListener, and any other case inflates the fragment's binding.
 */
package app.splitpdf

import app.ui.split.SplitPdfAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentSplitPdfBinding
import splitlist.SplitPartListener

class SplitPdfFactory(val fragment: SplitPdfFragment, val switchingField: Int) : () -> Any {

    override fun invoke(): Any {
        when (switchingField) {
            0 -> return SplitPdfAdapter(fragment.requireActivity() as SplitPartListener)
            else -> return FragmentSplitPdfBinding.inflate(fragment.layoutInflater)
        }
    }
}
