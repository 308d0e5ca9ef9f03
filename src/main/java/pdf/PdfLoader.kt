/*
 * Collects display options for one PDF source; nothing reaches the PDFView until load() is called.
 */
package pdf

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.source.DocumentSource

/**
 * Settings for showing one PDF in a PDFView; load() hands them to the view.
 */
class PdfLoader(private val view: PDFView, private val source: DocumentSource) {
    var enabled = true
    var pageSpacing = 0
    var pageListener: OnPageChangeListener? = null
    var loadListener: OnLoadCompleteListener? = null

    /**
     * Reads the fields at call time, so changes made after load() need another load(); null
     * listeners are passed on as they are.
     */
    fun load() {
        view.fromSource(source)
            .enableSwipe(enabled)
            .spacing(pageSpacing)
            .onPageChange(pageListener)
            .onLoad(loadListener)
            .load()
    }
}
