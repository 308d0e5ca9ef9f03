/*
 * Searches the subdirectories of path for names containing the query, ignoring case, and publishes
 * the matches newest first through finalList. It also relays PdfCreator progress and results,
 * storing the page count from onStartPdfCreate in size and the result type from onPdfCreated in
 * dialogType. path is lateinit, so it must be assigned before search is called.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.util.Locale
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

class SearchViewModel @Inject constructor(): ViewModel(), PdfCreatorListener {

    lateinit var path: File
    private val _finalList = MutableLiveData<ArrayList<File>>()
    val finalList: LiveData<ArrayList<File>> get() = _finalList
    private val _toastMessage = MutableLiveData<Int>()
    val toastMessage: LiveData<Int> get() = _toastMessage
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress
    private val _pdfFile = MutableLiveData<File>()
    val pdfFile: LiveData<File> get() = _pdfFile
    private var list: ArrayList<File> = ArrayList()
    var size = 0
    /**
     * Stays -1 until the first onPdfCreated stores the result type.
     */
    var dialogType = -1

    private fun getDirs(selectedNode: String): ArrayList<File> {
        val list = ArrayList<File>()
        // listFiles returns null when path is not a readable directory, which yields an empty
        // result.
        val files = path.listFiles()
        files?.let {
            for (file in files) {
                // Plain files are skipped, as is a directory named exactly "signatures" (the check
                // is case-sensitive).
                if (file.isDirectory && file.name != "signatures") {
                    // Both sides are lowercased with Locale.ROOT, so the query "inv" matches a
                    // folder named "Invoice_2".
                    if (file.name.lowercase(Locale.ROOT)
                            .contains(selectedNode.lowercase(Locale.ROOT))
                    ) {
                        list.add(file)
                    }
                }
            }
        }
        return list
    }

    override fun onError(e: Exception) {
        _toastMessage.postValue(R.string.error)
        e.printStackTrace()
    }

    override fun onPdfCreated(file: File, type: Int) {
        this.dialogType = type
        _progress.postValue(3)
        _pdfFile.postValue(file)
    }

    override fun onStartPdfCreate(size: Int) {
        this.size = size
        _progress.postValue(1)
    }

    fun search(newText: String){
        list = getDirs(newText)
        // Sorting is skipped when there are zero or one matches, since the order cannot change.
        if (list.size > 1)
            list.sortByDescending { it.lastModified() }
        // A new list is built on every search, so the instance posted earlier is never changed
        // afterwards.
        _finalList.postValue(list)
    }

    override fun updateProgressDialog() {
        _progress.postValue(2)
    }
}
