/*
 * Holds the state of a file-list screen and turns PDF-creation and rename callbacks into LiveData
 * updates for the UI. PDF-creation callbacks push a step code into action: 1 at start, 2 on
 * progress and 3 when creation finishes or fails. The created file goes to pick or rename, chosen
 * by the position argument. A rename rebuilds the selected file from currentDirectory and the new
 * name, then reloads the list through the source detected for that file, sorted by sorter. The
 * pager callback derives its page counter from the current list.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import listeners.FileListListener
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import files.FileSorter
import app.resources2.StringIds
import app.bridge.ImageFolders
import androidx.viewpager2.widget.ViewPager2
import java.io.File

class FileBrowserViewModel : ViewModel(),
    FileListListener,
    PdfCreatorListener {
    /**
     * Must be assigned before onRenamed runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sorter: FileSorter
    val fileInfoState = MutableLiveData<List<File>>()
    val fileInfo: MutableLiveData<List<File>> get() = fileInfoState
    val directoryState = MutableLiveData<Int>()
    val directory: MutableLiveData<Int> get() = directoryState
    private val actionState = MutableLiveData<Int>()
    val action: MutableLiveData<Int> = actionState
    private val listState = MutableLiveData<Any>()
    val list: MutableLiveData<Any> get() = listState
    private val errorState = MutableLiveData<Int>()
    val error: MutableLiveData<Int> get() = errorState
    val renameState = MutableLiveData<File>()
    val rename: MutableLiveData<File> get() = renameState
    var selectedFile
        get() = _selectedFile
        set(value) { _selectedFile = value }

    private var _selectedFile = null as File?
    var currentDirectory
        get() = _currentDirectory
        set(value) { _currentDirectory = value }

    private var _currentDirectory = ""
    /**
     * SaveImageJob sets this back to false on the main thread when a save ends, whether or not it
     * succeeded.
     */
    var saving = false
    val saveState = MutableLiveData<String>()
    val save = MutableLiveData<File>()
    val pickState = MutableLiveData<File>()
    val pick: MutableLiveData<File> get() = pickState
    /** The pager's page counter, "2/5". */
    val picker = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position is zero-based, so with five files the first page reads "1/5".
            listState.value = "${position + 1}/${fileInfo.value?.size}"
        }
    }
    val name = MutableLiveData<String>()

    // ── PdfCreatorListener ─────────────────────────────────────────────────────────────────────
    override fun onStartPdfCreate(pageCount: Int) {
        // Step code 1 marks the start; pageCount is not used.
        action.value = 1
    }

    override fun updateProgressDialog() {
        action.value = 2
    }

    override fun onError(e: Exception) {
        // A failure ends the step with code 3, the same as success, so observers tell the two
        // apart through error.
        action.value = 3
        errorState.value = StringIds.error
        e.printStackTrace()
    }

    override fun onPdfCreated(file: File, position: Int) {
        action.value = 3
        // Position 0 sends the file to pick and 1 sends it to rename; any other value only closes
        // the step.
        if (position == 0) {
            pick.value = file
        }
        if (position == 1) {
            rename.value = file
        }
    }

    // ── FileListListener ───────────────────────────────────────────────────────────────────────
    override fun onRenamed(newName: String) {
        this.name.value = newName
        saveState.value = newName
        // currentDirectory must already hold the folder of the renamed file, because the new file
        // is built from it.
        val selectedFile = File(currentDirectory, newName)
        this._selectedFile = selectedFile
        val source = ImageFolders.detectSource(selectedFile)
        // The list comes from the source that detectSource picks for the renamed file, sorted with
        // sorter.
        fileInfoState.value = source.files(sorter)
    }
}
