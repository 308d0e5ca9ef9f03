/*
 * Lists the files found by the folder scanner so the user can pick them, and keeps the picks in a
 * FileSelectionViewModel taken from the host activity. onAttach injects fileManager before
 * onViewCreated uses it. onViewCreated then runs the search off the main thread and restores
 * earlier picks into the adapter. After that it shows the list and sets the empty-state layout.
 */
package app.docs

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.vmdelegate.ViewModelDelegate
import app.dispatch.DispatchLambda
import app.ui.files.FileSelectAdapter
import selection.FileSelectionViewModel
import ki.SelectionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentDocsBinding
import files.FolderScanner

class DocsFragment : BindingFragment<FragmentDocsBinding?>() {
    @Inject
    lateinit var fileManager: FolderScanner

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A Hilt fragment: its fields come from its host screen's component.
        (FragmentComponentManager(this).generatedComponent() as DocsFragment_GeneratedInjector).injectDocsFragment(this)
    }

    /**
     * The adapter holds both the file list and a selection map keyed by file, and onViewCreated
     * rebuilds both.
     */
    val selectionState: FileSelectAdapter = FileSelectAdapter(SelectionListener(1, this))

    /**
     * Kinds 0, 2 and 1 give the store, the factory and the extras, all read from the activity, so
     * this fragment and MergeFilesFragment get the same FileSelectionViewModel when the same
     * activity hosts them.
     */
    val viewModelDelegate = ViewModelDelegate(
        FileSelectionViewModel::class,
        DocsStateAccessor(this, 0),
        DocsStateAccessor(this, 2),
        DocsStateAccessor(this, 1)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useVB(DispatchLambda(4, this))
        lifecycleScope.launch {
            // The IO dispatcher keeps the scan off the main thread, and only the File of each
            // result is kept.
            val list = withContext(Dispatchers.IO) {
                fileManager.search("").map { it.file }
            }

            // Mark the files already chosen in the shared view model as selected
            selectionState.selection.clear()
            // toSet drops duplicate entries, so each file is marked and reported to the listener
            // only once.
            for (file in (viewModelDelegate.value as FileSelectionViewModel).selectedFiles.toSet()) {
                selectionState.selection.put(file, true)
                selectionState.selectListener.invoke(file, true)
            }
            selectionState.files = list
            // The whole list is replaced, so the adapter gets a full refresh rather than
            // item-level updates.
            selectionState.notifyDataSetChanged()
            // Mode 0 picks the FragmentDocsBinding branch, so an empty result shows
            // noFilterLayout.
            useVB(NoFilterVisibilityUpdater(list, 0))
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDocsBinding = FragmentDocsBinding.inflate(inflater, container, false)
}
