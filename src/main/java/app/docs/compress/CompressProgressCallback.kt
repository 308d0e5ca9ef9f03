package app.docs.compress

import app.bundle.bundleOf
import android.widget.Toast
import app.dialog.PdfProgressDialog
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.proto.PaywallLogger
import app.resources2.StringIds
import java.io.File

class CompressProgressCallback(val fragment: CompressLevelFragment) : PdfCreatorListener {
    /**
     * This stays null until onProgressStart, so the earlier dismiss and update calls do nothing.
     */
    var progressDialog: PdfProgressDialog? = null

    override fun onSuccess(pdfDocument: File, pageCount: Int) {
        progressDialog?.dismiss()
        PaywallLogger.log(fragment, "compress_finish", bundleOf("path" to pdfDocument.absolutePath))
    }

    override fun onProgressStart(maxProgress: Int) {
        // A new dialog is made on every start and replaces any earlier one.
        progressDialog = PdfProgressDialog(fragment.getString(StringIds.pdf_creating_message), maxProgress)
        progressDialog?.show(fragment.requireActivity())
    }

    override fun onProgressDismiss() {
        progressDialog?.update()
    }

    override fun onError(e: Exception) {
        e.printStackTrace()
        progressDialog?.dismiss()

        // The exception message is added straight after the error text.
        Toast.makeText(fragment.requireContext(), fragment.getString(StringIds.error) + e.message, 0).show()
    }
}
