/*
 * Tracks an import screen's progress. PDF viewer callbacks feed a page counter string, and
 * PDF-creation callbacks feed a step code and the created file. Each private LiveData has a public
 * view that returns the same object. Steps go to 1 on start, 2 on progress updates and 3 once the
 * file exists, while errors set only errorState.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.StringIds
import files.FileSorter
import billing.BillingManager
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.io.File

@HiltViewModel
class ImportViewModel @Inject constructor(
    val sorter: FileSorter,
    val billingProvider: BillingManager,
) : ViewModel(),
    PdfCreatorListener,
    OnPageChangeListener,
    OnLoadCompleteListener{
    var items: List<File> = ArrayList()
    var pendingFile = null as File?
    private val stepState = MutableLiveData<Int>()
    val stepStateView: MutableLiveData<Int> get() = stepState
    private val errorState = MutableLiveData<Int>()
    val errorStateView: MutableLiveData<Int> get() = errorState
    val fileState = MutableLiveData<File>()
    val fileStateView: MutableLiveData<File> get() = fileState
    private val progressState = MutableLiveData<String>()
    val progressStateView: MutableLiveData<String> get() = progressState

    // ── Progress listeners ─────────────────────────────────────────────────────────────────────
    override fun loadComplete(total: Int) {
        // Loading always resets the counter to the first page, for example "1/12".
        progressState.value = "1/$total"
    }
    override fun onPageChanged(progress: Int, max: Int) {
        // progress is zero-based, so page index 4 of 12 shows "5/12".
        progressState.value = "${progress + 1}/$max"
    }

    // ── PdfCreatorListener ─────────────────────────────────────────────────────────────────────
    override fun onPdfCreated(file: File, size: Int) {
        // Each setValue notifies active observers at once, so step 3 is seen before fileState
        // holds the new file.
        stepState.value = 3
        fileState.value = file
    }
    override fun onStartPdfCreate(current: Int) {
        // current is not used; only the step code changes.
        stepState.value = 1
    }
    override fun updateProgressDialog() {
        stepState.value = 2
    }
    override fun onError(e: Exception) {
        // stepState is left as it was, so a failed creation shows no end step there.
        errorState.value = StringIds.error
        e.printStackTrace()
    }
}
