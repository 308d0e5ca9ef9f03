/*
 * A single callback type that plays two roles, chosen by switchingField. With 0 it receives the
 * page-selection binding, attaches the fragment's adapter and observes the model's loading state
 * through CallbackDispatcher code 17. With any other value it receives a page position from the
 * progress stream.
 */
package app.splitpdf

import callbacks.CallbackDispatcher
import app.pdftools.PdfViewModel
import splitmodel.SplitPageItem
import app.viewmodel.ObserverAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPdfPageSelectionBinding

class PageSelectionObserver(val fragment: PageSelectionFragment, val switchingField: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (switchingField) {
            0 -> {
                val binding = value as FragmentPdfPageSelectionBinding
                binding.pagesRecycler.adapter = fragment.pageAdapter
                val loading = (fragment.viewModelLazy.value as PdfViewModel).loading
                loading.observe(fragment.viewLifecycleOwner, ObserverAdapter(1, CallbackDispatcher(fragment, 17, binding)))
                return Unit
            }
            else -> {
                val position = value as Int?
                val items = fragment.pageAdapter.items
                // Positions past the end of the items are ignored, so a stale index cannot crash
                // notifyItemChanged; a null position throws at the !!.
                if (items.getOrNull(position!!) as SplitPageItem? != null) {
                    fragment.pageAdapter.notifyItemChanged(position)
                }
                return Unit
            }
        }
    }
}
