/*
 * Opens the PDF behind a content Uri with the given password, installs it and a renderer on the
 * view model, and creates one SplitPageItem per page. The item list is published on the main
 * thread before any rendering, and then renderThumbnails fills in the images while the stream is
 * still open. Any exception, including a null stream, is turned into a PdfError and passed to the
 * callback on the main thread.
 */
package app.pdftools

import android.net.Uri
import app.proto.loadPdfDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import pdftools.PdfError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.tom_roush.pdfbox.cos.COSName
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity
import splitmodel.SplitPageItem

suspend fun splitPdf(
    activity: SplittingActivity,
    uri: Uri,
    viewModel: PdfViewModel,
    password: String,
    scope: (PdfError) -> Unit
) {
    try {
        activity.contentResolver.openInputStream(uri)!!.use { stream ->
            // Parse PDF from stream
            viewModel.document = loadPdfDocument(stream, password)
            viewModel.renderer = PDFRenderer(viewModel.document)
            // One thumbnail item per page, numbered from 1
            viewModel.thumbnails.clear()
            // Reads Count from the page tree root, or 0 if it is absent. With 0 pages, loading
            // receives an empty list and nothing is rendered.
            val pageCount = viewModel.document.documentCatalog.pages.cosObject.getInt(COSName.COUNT, null, 0)
            // A three-page file gives items numbered 1, 2, 3, while rendering still uses
            // zero-based indices.
            val items = Array(pageCount) { SplitPageItem(it + 1) }
            viewModel.thumbnails.addAll(items.toList())
            withContext(Dispatchers.Main) {
                prepareThumbnails(viewModel)
            }
            // Render a thumbnail for each page
            viewModel.renderThumbnails(activity)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            reportError(scope, e)
        }
    }
}

// The pages are ready to be shown, their thumbnails still to come.
private fun prepareThumbnails(viewModel: PdfViewModel) {
    // This is a snapshot, so later changes to thumbnails are not reflected in the published list.
    viewModel.loading.value = viewModel.thumbnails.toList()
}

// A locked PDF asks for its password; anything else means the file can't be read.
private fun reportError(scope: (PdfError) -> Unit, e: Exception) {
    e.printStackTrace()
    scope(if (e is InvalidPasswordException) PdfError.NeedPasswordError else PdfError.IOError)
}
