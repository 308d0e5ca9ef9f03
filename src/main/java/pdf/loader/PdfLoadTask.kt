/*
 * Loads a PDF document off the main thread for a PDFView and then either reports the error or
 * installs the document on the view. The caller sets the view reference, Pdfium core, password and
 * document source before running the task. doInBackground opens the document and builds a PdfFile,
 * returning any Throwable as its result instead of throwing. onPostExecute runs on the main
 * thread: on error it sets the ERROR state and shows a password dialog or logs. On success it sets
 * LOADED, starts the view's rendering thread, attaches a RenderingHandler, notifies the load
 * listener and logs the document metadata.
 */
package pdf.loader

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.AsyncTask
import android.util.Log

import com.github.barteksc.pdfviewer.PDFView
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size

import java.lang.ref.WeakReference
import java.util.ArrayList

import callbacks.ViewCallbacks
import document.DocumentHandle
import document.DocumentMeta
import listener.LoadCompleteListener
import source.DocumentSource

import app.valnolia.ValnoLiaDialogs
import app.ui.callbacks.PdfOpenResultListener

class PdfLoadTask : AsyncTask<Any?, Void?, Any?>() {
    @JvmField
    var cancelled = false
    /**
     * Held weakly so the task doesn't keep a destroyed view alive; both phases stop quietly if it
     * has been cleared.
     */
    @JvmField
    var viewRef: WeakReference<PDFView>? = null
    @JvmField
    var pdfiumCore: PdfiumCore? = null
    @JvmField
    var password: String? = null
    @JvmField
    var documentFactory: DocumentSource? = null
    /**
     * Written on the background thread and read by onPostExecute once loading finishes.
     */
    @JvmField
    var loadedDocument: PdfFile? = null

    override fun doInBackground(vararg params: Any?): Any? {
        val core = pdfiumCore
        try {
            val pdfView = viewRef!!.get()
            if (pdfView != null) {
                val pDFFile: DocumentHandle = documentFactory!!.createDocument(pdfView.context, core, password)
                var spacingPx = 0
                // Spacing stays 0 unless core.c returns more than 1 for the opened document.
                if (core!!.c(pDFFile) > 1) {
                    spacingPx = pdfView.spacingPx
                }
                loadedDocument = PdfFile(
                    pdfiumCore, pDFFile, pdfView.pageFitPolicy,
                    Size(pdfView.width, pdfView.height), pdfView.w,
                    spacingPx, pdfView.H, pdfView.u
                )
            } else {
                // Returned instead of thrown so onPostExecute handles a missing view like any
                // other load failure.
                return NullPointerException("pdfView == null")
            }
        } catch (e: Throwable) {
            // Catches every Throwable, including errors, so none escapes the worker thread.
            return e
        }
        return null
    }

    override fun onCancelled() {
        // onPostExecute checks this flag and skips installing the document once it is set.
        cancelled = true
    }

    override fun onPostExecute(result: Any?) {
        val catchedThrowable: Throwable?
        catchedThrowable = result as Throwable?
        val pdfView: PDFView? = viewRef!!.get()
        if (pdfView != null) {
            var meta: DocumentMeta? = null
            if (catchedThrowable != null) {
                pdfView.m = LoadState.ERROR
                val callbacks: ViewCallbacks = pdfView.r
                // The listener is read before the view is recycled
                val listener: PdfOpenResultListener? =
                        callbacks.errorListener as PdfOpenResultListener?
                pdfView.q()
                pdfView.invalidate()

                if (listener != null) {
                    val activity = listener.activity
                    // Only a password exception opens the dialog, keyed by the document URI's
                    // string form; other errors reach neither the dialog nor the log when a
                    // listener exists.
                    if (catchedThrowable is PdfPasswordException) {
                        val fragmentManager = activity.supportFragmentManager
                        val uri = activity.uri
                        val filename = uri.toString()
                        ValnoLiaDialogs.showWithDefaults(
                                fragmentManager,
                                filename,
                                null,
                                emptyArray<Pair<String, Any?>>(),
                                12
                        )
                    }
                } else {
                    Log.e("PDFView", "load pdf error", catchedThrowable)
                }
                return
            } else if (!cancelled) {
                val pdfDocument = loadedDocument
                pdfView.m = LoadState.LOADED
                pdfView.g = pdfDocument
                val dts = pdfView.o
                if (dts != null) {
                    // A Thread may only be started once, so an already-running rendering thread is
                    // reused.
                    if (!dts.isAlive) {
                        pdfView.o.start()
                    }
                    val looper = pdfView.o.looper
                    // The handler is bound to the rendering thread's looper, so its messages run
                    // there rather than on the main thread; all of its fields are set before
                    // running is turned on.
                    val pdfView_RenderingHandler = RenderingHandler(looper)
                    pdfView_RenderingHandler.bounds = RectF()
                    pdfView_RenderingHandler.roundedBounds = Rect()
                    pdfView_RenderingHandler.matrix = Matrix()
                    pdfView_RenderingHandler.view = pdfView
                    pdfView.p = pdfView_RenderingHandler
                    pdfView_RenderingHandler.running = true
                    pdfView.f.enabled = true
                    val callbacks = pdfView.r
                    val nbPages = pdfDocument!!.pagesCount
                    val holder =
                            callbacks.loadCompleteListener as LoadCompleteListener?
                    holder?.onLoadComplete(nbPages)
                    pdfView.k(pdfView.v)
                    val shownFile = pdfView.g
                    val shownDocument = shownFile.document
                    if (shownDocument != null) {
                        // Metadata is read only when the PdfFile holds a document; otherwise meta
                        // stays null.
                        meta = shownFile.core.b(shownDocument)
                    }
                    Log.e("PDFView", "title = " + meta!!.title)
                    Log.e("PDFView", "author = " + meta.author)
                    Log.e("PDFView", "subject = " + meta.subject)
                    Log.e("PDFView", "keywords = " + meta.keywords)
                    Log.e("PDFView", "creator = " + meta.creator)
                    Log.e("PDFView", "producer = " + meta.producer)
                    Log.e("PDFView", "creationDate = " + meta.creationDate)
                    Log.e("PDFView", "modDate = " + meta.modDate)
                    val treeFile = pdfView.g
                    val treeDocument = treeFile.document
                    // Passes "-" with the list from core.f, or an empty list when there is no
                    // document.
                    PDFView.p("-", if (treeDocument == null) ArrayList() else treeFile.core.f(treeDocument))
                }
            }
        }
    }
}
