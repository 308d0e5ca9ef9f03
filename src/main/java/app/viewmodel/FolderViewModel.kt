/*
 * Keeps the image paths collected from the injected source and the folder-filtered list shown to
 * the UI. On creation it launches FolderCollectionJob in viewModelScope. Each emission replaces
 * folders and re-applies the current folder filter, which publishes the result to folderState.
 * Selection is tracked per path in a map, and selectedItems mirrors the paths currently toggled
 * on. observe registers a folderState observer on the main thread for a given lifecycle owner.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import org.lanriza.pdf.scanner.document.scan.utils.ImageFilesSource as MediaPathsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FolderViewModel @Inject constructor(
    val imageFilesSource: MediaPathsRepository,
) : ViewModel() {

    /**
     * Replaced wholesale on each collected emission, then narrowed by filterByFolder.
     */
    var folders: List<String> = emptyList()

    val currentFolder: String get() = _currentFolder

    /** Every image path collected, whichever folder is chosen. */
    val images: List<String> get() = imageFilesSource.imagesFlow.value

    /** The images directly inside folder (the folder picker's choice). */
    fun byParent(folder: String): List<String> = images.filter { it.substringBeforeLast('/') == folder }

    fun filterByFolder(folder: String) {
        this._currentFolder = folder
        if (folder.isNotBlank()) {
            // Filters folders and writes the result back, so with "/a/x.jpg" and "/b/y.jpg" the
            // folder "/a" leaves only "/a/x.jpg". A blank folder keeps the list as it is.
            folders = folders.filter { path ->
                path.substringBeforeLast('/') == folder
            }
        }
        // Publishes in every case, so a blank folder still pushes the current list to observers.
        folderState.value = folders
    }

    val folderState = MutableLiveData<List<String>>()

    private val selection = HashMap<String, Boolean>()

    private var _currentFolder: String = ""

    val selectedItems = ArrayList<String>()

    fun isSelected(item: String): Boolean {
        return selection[item] == true
    }

    fun toggleSelected(item: String): Boolean {
        // A path seen for the first time starts as false, so its first toggle selects it.
        if (selection[item] == null) {
            selection[item] = false
        }
        selection[item] = !selection[item]!!
        // Removing before the conditional add keeps at most one copy of a path in selectedItems.
        selectedItems.remove(item)

        if(isSelected(item))
            selectedItems.add(item)

        return isSelected(item)
    }

    fun observe(
        owner: LifecycleOwner,
        block: (List<String>) -> Unit,
    ) {
        // Start observing on the main thread from viewModelScope.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // Wrapping block in ObserverAdapter makes adapters over the same function compare
            // equal.
            folderState.observe(owner, ObserverAdapter(block))
        }
    }

    init {
        // Collect folder paths from the injected repository in viewModelScope after creation
        viewModelScope.launch {
            // Collection suspends inside this launched coroutine and ends when viewModelScope is
            // cancelled.
            FolderCollectionJob(this@FolderViewModel).run()
        }
    }
}
