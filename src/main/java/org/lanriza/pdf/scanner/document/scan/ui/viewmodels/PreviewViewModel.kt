/*
 * Holds the state of a page-by-page preview of one document folder: its image files, the selected
 * position, a page label and the results of PDF creation and image export. setData fills it from
 * an Intent, and onNameChanged points it at the renamed folder under externalDirectory and reloads
 * the files. savePicture writes a downscaled JPEG of one page to the public Pictures directory on
 * an IO coroutine. The PdfCreatorListener callbacks send a created PDF to pdfFile or createdFile
 * depending on its type.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.callback.ChangeDocumentNameListener
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

class PreviewViewModel @Inject constructor() : ViewModel(), ChangeDocumentNameListener,
    PdfCreatorListener {

    private val _list = MutableLiveData<ArrayList<File>>()
    val list: LiveData<ArrayList<File>> get() = _list
    private val _position = MutableLiveData<Int>()
    val position: LiveData<Int> get() = _position
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress
    private val _pageNumber = MutableLiveData<String>()
    val pageNumber: LiveData<String> get() = _pageNumber
    private val _toastMessage = MutableLiveData<Int>()
    val toastMessage: LiveData<Int> get() = _toastMessage
    private val _createdFile = MutableLiveData<File>()
    val createdFile: LiveData<File> get() = _createdFile
    private val _exportedFile = MutableLiveData<File>()
    val exportedFile: LiveData<File> get() = _exportedFile
    private val _pdfFile = MutableLiveData<File>()
    val pdfFile: LiveData<File> get() = _pdfFile

    /**
     * fileName is set by both setData and onNameChanged and is the base of exported image names;
     * newName is set only by onNameChanged.
     */
    val fileName = MutableLiveData<String>()
    val newName = MutableLiveData<String>()
    var file: File? = null
    /**
     * Guard that lets only one savePicture run at a time; it is cleared when decoding fails and
     * after the write attempt.
     */
    var processing = false
    /**
     * Parent directory used by onNameChanged to locate the renamed folder; it must be set before a
     * rename is reported.
     */
    var externalDirectory = ""

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position 2 in a five-page list shows "3/5"; before the list is loaded, the total
            // prints as "null".
            _pageNumber.postValue("${position + 1}/${list.value?.size}")
            super.onPageSelected(position)
        }
    }

    override fun onError(e: Exception) {
        _toastMessage.postValue(R.string.error)
        e.printStackTrace()
    }

    override fun onNameChanged(newName: String) {
        fileName.postValue(newName)
        this.newName.postValue(newName)
        file = File(externalDirectory, newName)
        // The folder is re-read under its new name so that the pager shows the renamed folder's
        // files.
        _list.postValue(file?.let { Common.searchFiles(it) })
    }

    override fun onPdfCreated(file: File, type: Int) {
        _progress.postValue(3)
        // Type 0 goes to pdfFile and type 1 to createdFile; any other type only sets progress to
        // 3.
        if (type == 0)
            _pdfFile.postValue(file)
        if (type == 1)
            _createdFile.postValue(file)
    }

    override fun onStartPdfCreate(size: Int) {
        _progress.postValue(1)
    }

    fun savePicture(position: Int, appName: String) {
        if (processing) return
        processing = true
        CoroutineScope(Dispatchers.IO).launch {
            val path = list.value?.get(position)?.absolutePath
            // decodeFile returns null when the file cannot be decoded, which is reported as an
            // error and releases the guard.
            val source = BitmapFactory.decodeFile(path)
            if (source == null) {
                _toastMessage.postValue(R.string.error)
                processing = false
                return@launch
            }
            val appDirName: String = appName
            val file = File(
                (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)),
                appDirName
            )
            if (!file.exists()) {
                file.mkdirs()
            }
            // Append a counter until the file name is free
            var f = File(file, "${fileName.value}-${position + 1}.jpg")
            var cnt = 1
            while (f.exists()) {
                f = File(file, "${fileName.value}_${position + 1}_($cnt).jpg")
                cnt++
            }
            // Integer division happens before the multiply, so a width of 1000 becomes 333 * 2 =
            // 666.
            val downscaledBitmap = Bitmap.createScaledBitmap(
                source,
                source.width / 3 * 2,
                source.height / 3 * 2,
                false
            )
            // A failed write is caught here; the saved message and exportedFile are posted only
            // when the write succeeds.
            runCatching {
                val fileOutputStream = FileOutputStream(f)
                // compress returns false on failure, and check turns that into an exception so
                // that the onFailure branch reports it.
                check(downscaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream))
                fileOutputStream.flush()
                fileOutputStream.close()
            }.onSuccess {
                _toastMessage.postValue(R.string.msg_image_saved)
                _exportedFile.postValue(f)
            }.onFailure {
                _toastMessage.postValue(R.string.error)
                it.printStackTrace()
            }
            processing = false
        }
    }

    fun setData(intent: Intent) {
        fileName.postValue(intent.getStringExtra("filename").toString())
        file = File(Uri.parse(intent.getStringExtra("uri")).path!!)
        // setValue is used instead of postValue so that list.value is readable right away (for
        // savePicture and the page label), which requires calling setData on the main thread.
        _list.value = (Common.searchFiles(file!!))
        // Without a "position" extra, the preview opens at the first page.
        _position.postValue(intent.getIntExtra("position", 0))
    }

    override fun updateProgressDialog() {
        _progress.postValue(2)
    }
}
