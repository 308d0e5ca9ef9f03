package ki

import app.docs.DocsFragment
import selection.FileSelectionViewModel
import java.io.File

/**
 * A file list's check listener. Kind 1: the merge's PDF picker (DocsFragment) puts the checked
 * file in, or the unchecked one out of, the shared FileSelectionViewModel and publishes the list.
 */
class SelectionListener(private val kind: Int, private val target: Any) : (File, Boolean) -> Unit {

    override fun invoke(file: File, checked: Boolean) {
        when (kind) {
            1 -> {
                val viewModel = (target as DocsFragment).viewModelDelegate.value as FileSelectionViewModel
                if (checked) viewModel.selectedFiles.add(file) else viewModel.selectedFiles.remove(file)
                viewModel.selectedFilesState.value = viewModel.selectedFiles.toList()
            }
        }
    }
}
