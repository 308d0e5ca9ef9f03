/*
 * Feeds an existing PDF from a content Uri to the Android print framework without rendering it
 * again. onLayout reports one document whose page count is left unknown, onWrite streams the bytes
 * into the printer's descriptor, and onFinish calls onJobComplete once the framework ends the job.
 */
package printing

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileOutputStream

/**
 * Prints a finished PDF as it is: the layout step names the document, the write step copies the
 * file's bytes to the printer, and onJobComplete runs when the print job is over.
 */
class PdfPrintAdapter(
    private val context: Context,
    private val uri: Uri,
    private val onJobComplete: () -> Unit,
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?,
    ) {
        // A cancelled layout is reported as such and nothing else is done.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder("document.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .build()
        // The layout counts as changed only when the attributes differ, for example a new paper
        // size.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback,
    ) {
        try {
            // A null stream from the resolver fails at input!! inside the try and reaches
            // onWriteFailed; use closes both streams either way.
            context.contentResolver.openInputStream(uri).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    input!!.copyTo(output)
                }
            }
            // Cancellation is checked only once the whole file has been copied.
            if (cancellationSignal?.isCanceled == true) {
                callback.onWriteCancelled()
            } else {
                // The whole file is always written, so all pages are reported whatever ranges were
                // asked for.
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        } catch (e: Exception) {
            callback.onWriteFailed(e.message)
        }
    }

    override fun onFinish() {
        super.onFinish()
        onJobComplete()
    }
}
