/*
 * Lists a PDF's pages so the user can toggle which pages to keep when splitting. PdfViewModel
 * comes from ViewModelDelegate, with the store, creation extras and factory all taken from the
 * host activity, so the model is scoped to that activity rather than this fragment. onViewCreated
 * uses PageSelectionObserver case 0 to attach the adapter to the binding and observe loading, and
 * case 1 to refresh single rows when progress reports a position. Each toggle flips the item's
 * flag, redraws the list and notifies the host.
 */
package app.splitpdf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pdftools.PdfViewModel
import app.resources2.StringIds
import app.ui.split.SplitPagesAdapter
import splitmodel.SplitPageItem
import app.filter.BaseBindingFragment
import state.SplitStateListener as SelectionCallback
import androidx.viewbinding.ViewBinding
import app.viewmodel.ObserverAdapter
import app.vmdelegate.ViewModelDelegate
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPdfPageSelectionBinding
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity

class PageSelectionFragment : BaseBindingFragment<FragmentPdfPageSelectionBinding>() {
    /**
     * Set in onAttach, so it must not be read before the fragment is attached.
     */
    lateinit var selectCallback: SelectionCallback
    val pageAdapter = SplitPagesAdapter(this)
    val viewModelLazy = ViewModelDelegate(
        PdfViewModel::class,
        PageSelectionStoreSupplier(this, 0),
        PageSelectionStoreSupplier(this, 2),
        PageSelectionStoreSupplier(this, 1)
    )

    fun togglePageSelection(splitPageItem: SplitPageItem) {
        splitPageItem.selected = !splitPageItem.selected
        // Rebinds every row, not only the toggled one, so all selection marks stay in step with
        // the flags.
        pageAdapter.notifyDataSetChanged()
        (selectCallback as SplittingActivity).onSelectionChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement SelectionCallback.
        selectCallback = context as SelectionCallback
    }

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity != null) {
            // The title is set only while an activity is present; context!! assumes the fragment
            // is still attached at this point.
            currentActivity.title = context!!.resources.getString(StringIds.select_pages)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useVB(PageSelectionObserver(this, 0))

        (viewModelLazy.value as PdfViewModel).progress.observe(viewLifecycleOwner, ObserverAdapter(1, PageSelectionObserver(this, 1)))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPdfPageSelectionBinding {
        return FragmentPdfPageSelectionBinding.inflate(inflater, container, false)
    }
}
