package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.resources2.StringIds
import files.FileSorter
import billing.BillingManager
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.progress.ProgressListener
import app.progress.ProgressStartListener
import java.io.File

class ImportViewModel(
    private val sorter: FileSorter,
    private val billingProvider: BillingManager,
) : ViewModel(),
    PdfCreatorListener,
    ProgressListener,
    ProgressStartListener{
    var items: List<File> = ArrayList()
    var pendingFile = null as File?
    private val stepState = MutableLiveData<Int>()
    val step: MutableLiveData<Int> get() = stepState
    private val errorState = MutableLiveData<Int>()
    val error: MutableLiveData<Int> get() = errorState
    private val fileState = MutableLiveData<File>()
    val file: MutableLiveData<File> get() = fileState
    private val progressState = MutableLiveData<String>()
    val progress: MutableLiveData<String> get() = progressState

    // ── Progress listeners ─────────────────────────────────────────────────────────────────────
    override fun onProgressStart(total: Int) {
        // Shown one-based: onProgressStart(5) gives "1/5".
        progressState.value = "1/$total"
    }
    override fun onProgress(progress: Int, max: Int) {
        // progress is zero-based: onProgress(4, 5) gives "5/5".
        progressState.value = "${progress + 1}/$max"
    }

    // ── PdfCreatorListener ─────────────────────────────────────────────────────────────────────
    override fun onFileReady(file: File, size: Int) {
        // Step codes: 1 latch, 2 done, 3 file ready. Step is set before file, so step observers
        // see 3 before the new file arrives.
        stepState.value = 3
        fileState.value = file
    }
    override fun onLatch(current: Int) {
        stepState.value = 1
    }
    override fun onDone() {
        stepState.value = 2
    }
    override fun onError(e: Exception) {
        // A string resource id, the same one for every failure.
        errorState.value = StringIds.error
        e.printStackTrace()
    }
}
