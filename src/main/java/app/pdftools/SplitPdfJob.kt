package app.pdftools

import android.net.Uri
import app.proto.loadPdfDocument
import com.google.android.gms.internal.ads.pr
import app.dispatch.DispatchLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mf.PdfName
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity
import sn.SplitPageItem

suspend fun splitPdf(
    activity: SplittingActivity,
    uri: Uri,
    viewModel: PdfViewModel,
    password: String,
    scope: DispatchLambda
) {
    try {
        activity.contentResolver.openInputStream(uri)!!.use { stream ->
            // Parse PDF from stream
            viewModel.document = loadPdfDocument(stream, password)
            viewModel.renderer = pr(viewModel.document)
            // One thumbnail item per page, numbered from 1
            viewModel.thumbnails.clear()
            val pageCount = viewModel.document.documentCatalog().pageTree().dictionary.getInt(PdfName.COUNT, null, 0)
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
