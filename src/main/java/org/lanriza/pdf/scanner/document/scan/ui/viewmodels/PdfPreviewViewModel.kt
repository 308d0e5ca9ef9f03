/*
 * Builds a PDF from a document folder, or reuses one already built, and passes progress, errors,
 * the PDF file and a page label to the UI through LiveData. createPreview collects the source
 * files with Common.searchFiles. It then either posts an up-to-date PDF from docDir or hands the
 * files to PdfCreator, which reports back through the PdfCreatorListener callbacks here. The PDF
 * viewer callbacks loadComplete and onPageChanged turn page numbers into a "current/total" label.
 * docDir must be set before createPreview, or no PDF is produced.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import java.io.File
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import org.lanriza.pdf.scanner.document.scan.utils.document.PdfCreator

class PdfPreviewViewModel @Inject constructor(): ViewModel(), PdfCreatorListener,
    OnPageChangeListener,
    OnLoadCompleteListener {

    /**
     * When this is null, createPreview only refreshes list and neither posts nor creates a PDF.
     */
    var docDir: File? = null
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress
    private val _toastMessage = MutableLiveData<Int>()
    val toastMessage: LiveData<Int> get() = _toastMessage
    private val _pdfFile = MutableLiveData<File>()
    val pdfFile: LiveData<File> get() = _pdfFile
    private val _pageCounter = MutableLiveData<String>()
    val pageCounter: LiveData<String> get() = _pageCounter
    var list: ArrayList<File> = ArrayList<File>()


    fun createPreview(path: String, context: Context){
        val pdfCreator = PdfCreator(context, this)
        pdfCreator.enableWatermark = false
        val file = File(path)
        // list is reassigned before the docDir check, so it is refreshed even when docDir is null.
        list = Common.searchFiles(file)
        docDir?.let {
            if (!it.exists())
                it.mkdirs()
            // The output is named after the source, so a source named "Scan1" maps to "Scan1.pdf"
            // inside docDir.
            val pdf = File(it, file.name + ".pdf")
            // Reuse the existing PDF only when it is newer than the source folder
            if (pdf.exists()){
                // The comparison is strict, so a PDF with exactly the same timestamp as the source
                // is rebuilt.
                if (pdf.lastModified() > file.lastModified()) {
                    _pdfFile.postValue(pdf)
                } else {
                    pdfCreator.createPDF(list, pdf, 80, 0)
                }
            } else {
                pdfCreator.createPDF(list, pdf, 80, 0)
            }
        }
    }

    override fun loadComplete(nbPages: Int) {
        // The label always starts at page 1, so a 5-page document shows "1/5".
        _pageCounter.postValue("1/$nbPages")
    }

    override fun onError(e: Exception) {
        _toastMessage.postValue(R.string.error)
        e.printStackTrace()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // page is shifted by one for display, so page 0 of 5 shows "1/5".
        _pageCounter.postValue("${page+1}/$pageCount")
    }

    override fun onPdfCreated(
        file: File,
        type: Int
    ) {
        // progress uses 1 for started, 2 for an update and 3 for finished; type is not used here.
        _progress.postValue(3)
        _pdfFile.postValue(file)
    }

    override fun onStartPdfCreate(size: Int) {
            _progress.postValue(1)
    }

    override fun updateProgressDialog() {
        _progress.postValue(2)
    }

    companion object {
        const val DIALOG_TYPE_SAVE = 0
    }
}
