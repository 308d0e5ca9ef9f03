/*
 * Holds the signature screen's state: the page and output files used by PointsLoadTask and
 * SignatureComposeTask, and a busy flag. It also holds LiveData for the preview, the signature box
 * corners, the signature bitmap and a loading flag that starts false.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.lanriza.pdf.scanner.document.scan.utils.PrefSignPosition
import javax.inject.Inject
import java.io.File
import java.io.IOException

class SignatureViewModel @Inject constructor(val prefSignPosition: PrefSignPosition) : ViewModel() {

    var busy = false

    val mutableBitmap = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = mutableBitmap

    val mutableLoading = MutableLiveData(false)
    val loading = mutableLoading

    val mutablePreview = MutableLiveData<SparseArray<PointF>>()
    val preview: LiveData<SparseArray<PointF>> = mutablePreview

    val mutableSignBitmap = MutableLiveData<Bitmap>()
    val signBitmap: LiveData<Bitmap> = mutableSignBitmap

    var bitmapFile: File = File("")
    /**
     * Its absolute path also keys the saved signature box.
     */
    var outputFile: File = File("")

    fun loadBitmap(file: File) {
        try {
            val bitmap = BitmapFactory.decodeFile(file.toString())
            // A failed decode posts nothing, so observers keep the previous signature.
            if (bitmap != null) {
                mutableSignBitmap.postValue(bitmap)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
