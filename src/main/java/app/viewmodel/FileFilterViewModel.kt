/*
 * Lists files matching a text filter and reports PDF-creation callbacks as LiveData step codes.
 * setFiles asks the folder scanner for matches and sorts them with SortComparator(1) before
 * publishing. Callbacks set action to 1 on latch, 3 when a file is ready and 2 when done. A ready
 * file also goes into selected and keeps its position.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.scan.util.SortComparator
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import files.FolderScanner
import app.resources2.StringIds
import java.io.File

class FileFilterViewModel(
    private val fileManager: FolderScanner,
) : ViewModel(),
    PdfCreatorListener {

    val files = MutableLiveData<List<File>>()

    fun setFiles(filter: String) {
        files.value = fileManager.findFiles(filter)
            .sortedWith(SortComparator(1))
    }

    val error = MutableLiveData<Int>()
    val action = MutableLiveData<Int>()
    val selected = MutableLiveData<File>()
    /**
     * Stays -1 until onFileReady stores a real position.
     */
    var position = -1
    private var selectedPosition = 0

    // ── PdfCreatorListener ─────────────────────────────────────────────────────────────────────
    override fun onLatch(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        action.value = 1
    }

    override fun onFileReady(file: File, position: Int) {
        this.position = position
        action.value = 3
        selected.value = file
    }

    override fun onDone() {
        action.value = 2
    }

    /**
     * Unlike the other handlers, an error leaves action unchanged and only sets error.
     */
    override fun onError(e: Exception) {
        error.value = StringIds.error
        e.printStackTrace()
    }
}
