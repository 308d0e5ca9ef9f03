/*
 * Writes the loaded page count to Logcat under the tag PDFView, e.g. "loaded 12 pages".
 */
package pdf

import android.util.Log
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/**
 * The PDF view's load listener of the open-PDF screen (kind 9): the page count is logged.
 */
class PdfViewListener(private val kind: Int) : OnLoadCompleteListener {

    override fun loadComplete(nbPages: Int) {
        Log.d("PDFView", "loaded $nbPages pages")
    }
}
