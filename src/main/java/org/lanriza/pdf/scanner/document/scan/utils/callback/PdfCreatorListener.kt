/*
 * Declares the callbacks that report PDF creation start, progress steps, errors and the finished
 * file.
 */
package org.lanriza.pdf.scanner.document.scan.utils.callback

import java.io.File

interface PdfCreatorListener {
    fun onStartPdfCreate(pageSize: Int)
    fun updateProgressDialog()
    fun onError(e: Exception)
    fun onPdfCreated(newFile: File, deleteOld: Int)
}
