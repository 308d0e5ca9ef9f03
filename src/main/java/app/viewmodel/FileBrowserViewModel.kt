package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.FileListListener
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import files.FileSorter
import app.resources2.StringIds
import app.util.detectSource
import java.io.File

class FileBrowserViewModel(
    private val sorter: FileSorter,
) : ViewModel(),
    FileListListener,
    PdfCreatorListener {
    private val fileInfoState = MutableLiveData<List<File>>()
    val fileInfo: MutableLiveData<List<File>> get() = fileInfoState
    val directoryState = MutableLiveData<List<File>>()
    val directory: MutableLiveData<List<File>> get() = directoryState
    private val actionState = MutableLiveData<Int>()
    val action: MutableLiveData<Int> = actionState
    private val listState = MutableLiveData<Any>()
    val list: MutableLiveData<Any> get() = listState
    private val errorState = MutableLiveData<Int>()
    val error: MutableLiveData<Int> get() = errorState
    val renameState = MutableLiveData<File>()
    val rename: MutableLiveData<File> get() = renameState
    val selectedFile get() = _selectedFile

    private var _selectedFile = null as File?
    val currentDirectory get() = _currentDirectory

    private var _currentDirectory = ""
    /**
     * Set back to false by SaveImageJob once a save finishes.
     */
    var saving = false
    val saveState = MutableLiveData<String>()
    val save = MutableLiveData<File>()
    val pickState = MutableLiveData<File>()
    val pick: MutableLiveData<File> get() = pickState
    val picker = register(this)
    val name = MutableLiveData<String>()

    // ── PdfCreatorListener ─────────────────────────────────────────────────────────────────────
    override fun onLatch(pageCount: Int) {
        action.value = 1
    }

    override fun onDone() {
        action.value = 2
    }

    override fun onError(e: Exception) {
        errorState.value = StringIds.error
        e.printStackTrace()
    }

    /**
     * position picks the output: 0 goes to pick, 1 to rename; any other value only sets action 3.
     */
    override fun onFileReady(file: File, position: Int) {
        action.value = 3
        if (position == 0) {
            pick.value = file
        }
        if (position == 1) {
            rename.value = file
        }
    }

    // ── FileListListener ───────────────────────────────────────────────────────────────────────
    override fun onRename(newName: String) {
        // Name and saveState are updated before the file is resolved, so they change even when the
        // listing below fails.
        this.name.value = newName
        saveState.value = newName
        // Resolved against currentDirectory, not an absolute path.
        val selectedFile = File(currentDirectory, newName)
        this._selectedFile = selectedFile
        val source = detectSource(selectedFile)
        // SaveImageJob indexes into this list, so its indices refer to the latest listing.
        fileInfoState.value = source.takeFirst(sorter)
    }
}
