/*
 * Shows the files picked for merging and lets the user remove them, with the picks held in a
 * FileSelectionViewModel scoped to the activity. Removing an entry edits selectedFiles and then
 * publishes a new list through selectedFilesState. The observer set in onViewCreated passes that
 * list on to the adapter.
 */
package app.docs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.vmdelegate.ViewModelDelegate
import app.dispatch.DispatchLambda
import app.scan.base.ObserverAdapter
import app.ui.files.FileDeleteAdapter
import selection.FileSelectionViewModel
import org.lanriza.pdf.scanner.document.scan.databinding.MergeFragmentMergeFilesBinding

class MergeFilesFragment : BindingFragment<MergeFragmentMergeFilesBinding?>() {

    /**
     * Because this is lazy, the adapter is built on first use, after the fragment has been
     * attached. Publishing toList() gives observers a separate list each time rather than the live
     * selectedFiles.
     */
    val selectionState: FileDeleteAdapter by lazy { FileDeleteAdapter { (viewModel.value as FileSelectionViewModel).run { selectedFiles.remove(it); selectedFilesState.value = selectedFiles.toList() } } }

    val viewModel = ViewModelDelegate(
        FileSelectionViewModel::class,
        MergeStateAccessor(this, 0),
        MergeStateAccessor(this, 2),
        MergeStateAccessor(this, 1)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useVB(DispatchLambda(3, this))
        (viewModel.value as FileSelectionViewModel).selectedFilesState.observe(
            this,
            ObserverAdapter(3, selectionState)
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MergeFragmentMergeFilesBinding = MergeFragmentMergeFilesBinding.inflate(inflater, container, false)
}
