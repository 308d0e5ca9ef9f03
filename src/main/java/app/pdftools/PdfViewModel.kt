package app.pdftools

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2
import com.google.android.gms.internal.ads.pr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.resources2.DrawableResources
import rf.PdfDocument
import sg.ImageMode
import sn.PdfPageItem
import sn.SplitPageItem

class PdfViewModel : ViewModel() {

    lateinit var renderer: pr
    lateinit var document: PdfDocument
    val loading = i0_2<Boolean>()
    val progress = i0_2<Float>()
    val error = i0_2<Exception>()
    val result = i0_2<Boolean>()
    val filePaths = ArrayList<String>()
    val pageInfos = ArrayList<PdfPageItem>()
    val thumbnails = ArrayList<SplitPageItem>()

    suspend fun renderThumbnails(activity: Context) {
        thumbnails.forEachIndexed { idx, item ->
            val img = try {
                renderer.w(idx, activity.resources.displayMetrics.density * 24, ImageMode.RGB)
            } catch (e: Exception) {
                e.printStackTrace()
                BitmapFactory.decodeResource(activity.resources, DrawableResources.ic_broken)
            }
            withContext(Dispatchers.Main) {
                setThumbnail(item, img, idx)
            }
        }
    }
}
