/*
 * Callbacks for one PDF build: start, per-file progress, then either the created file or the
 * error.
 */
package pdf

import java.io.File

/**
 * What PdfCreatorTask reports, on the main thread.
 */
interface PdfCreatorListener {
    fun onStarted()
    fun onProgress(progress: Int)
    fun onCreated(file: File, pageCount: Int)
    fun onError(e: Exception)
}
