/*
 * Applies view-model outputs to PdfPreviewActivity, chosen by type. Type 0 drives the export
 * progress dialog from a state code. Type 1 loads a produced PDF file into the viewer. Type 2
 * shows a message from a string resource and closes the progress dialog. Any other type shows a
 * page-number text.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import app.proto.DisplayUtil
import com.github.barteksc.pdfviewer.source.FileSource
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfPreviewActivity
import pdf.PdfLoader
import progress.PdfProgressDialog as ProgressDialogHelper
import app.resources2.StringIds

class PdfPreviewCallback(private val activity: PdfPreviewActivity, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            // Code 1 creates and shows a progress dialog sized to the item count, 2 completes it
            // and 3 dismisses it. Null and other codes do nothing.
            0 -> when (value as Int?) {
                1 -> {
                    activity.exportProgress = ProgressDialogHelper(
                        activity.getString(StringIds.pdf_creating_message),
                        activity.viewModel.items.size
                    )
                    activity.exportProgress?.show(activity)
                }
                2 -> activity.exportProgress?.complete()
                3 -> activity.exportProgress?.dismiss()
            }
            1 -> {
                // For type 1 the value must be a File, or the cast throws.
                val pdfUri = value as File
                val pdfView = activity.viewBinding.pdfView
                // Source object carrying the file to be loaded
                val holder = FileSource(pdfUri)
                PdfLoader(pdfView, holder).apply {
                    enabled = true
                    // The spacing is 3 dp converted to pixels. The view model receives both page
                    // and load events.
                    pageSpacing = DisplayUtil.dpToPx(activity, 3)
                    pageListener = activity.viewModel
                    loadListener = activity.viewModel
                    load()
                }
            }
            2 -> {
                // Here the value is a string resource id.
                Toast.makeText(activity, activity.getString(value as Int), Toast.LENGTH_SHORT).show()
                activity.exportProgress?.dismiss()
            }
            else -> {
                activity.viewBinding.pageNumber.visibility = View.VISIBLE
                // A null value leaves the label visible but empty.
                activity.viewBinding.pageNumber.text = value as String?
            }
        }
    }
}
