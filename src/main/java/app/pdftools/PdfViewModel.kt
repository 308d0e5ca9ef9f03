/*
 * Holds an opened PDF and the per-page state of the split screen, and publishes that state through
 * LiveData. loadPdf runs splitPdf on the IO dispatcher. splitPdf fills document, renderer and
 * thumbnails, then calls renderThumbnails, which stores each bitmap on its item on the main
 * thread. document and renderer stay uninitialised until a load succeeds, so reading them earlier
 * throws.
 */
package app.pdftools

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.rendering.ImageType
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.launch
import pdftools.PdfError
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources2.DrawableResources
import com.tom_roush.pdfbox.pdmodel.PDDocument
import splitmodel.PdfPageItem
import splitmodel.SplitPageItem

class PdfViewModel : ViewModel() {

    lateinit var renderer: PDFRenderer
    lateinit var document: PDDocument
    val loading = MutableLiveData<List<SplitPageItem>>()
    val progress = MutableLiveData<Int>()
    val error = MutableLiveData<List<PdfPageItem>>()
    val result = MutableLiveData<List<String>>()
    val splitProgress = MutableLiveData<Int>()
    val filePaths = ArrayList<String>()
    val pageInfos = ArrayList<PdfPageItem>()
    val thumbnails = ArrayList<SplitPageItem>()

    suspend fun renderThumbnails(activity: Context) {
        thumbnails.forEachIndexed { idx, item ->
            val img = try {
                // Scale 1 is 72 dpi, so this renders at 24 dpi times the screen density: at
                // density 2.0 the scale is 48/72, about 0.67, and a 612-point-wide page comes out
                // about 408 pixels wide.
                renderer.renderImage(idx, activity.resources.displayMetrics.density * 24 / 72, ImageType.RGB)
            } catch (e: Exception) {
                e.printStackTrace()
                // A page that fails to render still gets a bitmap, so the loop carries on to the
                // next page.
                BitmapFactory.decodeResource(activity.resources, DrawableResources.ic_broken)
            }
            // LiveData.value may only be set on the main thread, hence the switch for each page.
            withContext(Dispatchers.Main) {
                setThumbnail(item, img, idx)
            }
        }
    }

    /**
     * Opens the PDF and renders its thumbnails off the main thread; a failure is handed to
     * onError on the main thread.
     */
    fun loadPdf(activity: SplittingActivity, uri: Uri, password: String, onError: (PdfError) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            splitPdf(activity, uri, this@PdfViewModel, password, onError)
        }
    }

    private fun setThumbnail(item: SplitPageItem, image: Bitmap, index: Int) {
        item.imageMap = image
        // This is the zero-based index of the page just finished, not a count.
        progress.value = index
    }
}
