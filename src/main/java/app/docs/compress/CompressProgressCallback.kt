/*
 * Reports PDF creation to the user. A progress dialog opens on start, advances on each update, and
 * closes on success or error. Success sends compress_finish with the new file's absolute path. An
 * error shows a toast.
 */
package app.docs.compress

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.widget.Toast
import progress.PdfProgressDialog
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.resources2.StringIds
import java.io.File

class CompressProgressCallback(val fragment: CompressLevelFragment) : PdfCreatorListener {
    /**
     * Stays null until onStartPdfCreate runs, so earlier updates or errors just skip the dialog
     * calls.
     */
    var progressDialog: PdfProgressDialog? = null

    override fun onPdfCreated(pdfDocument: File, pageCount: Int) {
        progressDialog?.dismiss()
        fragment.setFragmentResult("compress_finish", bundleOf("path" to pdfDocument.absolutePath))
    }

    override fun onStartPdfCreate(maxProgress: Int) {
        progressDialog = PdfProgressDialog(fragment.getString(StringIds.pdf_creating_message), maxProgress)
        progressDialog?.show(fragment.requireActivity())
    }

    override fun updateProgressDialog() {
        progressDialog?.update()
    }

    override fun onError(e: Exception) {
        e.printStackTrace()
        progressDialog?.dismiss()

        // Duration 0 is Toast.LENGTH_SHORT; the text is the error string followed directly by the
        // exception message.
        Toast.makeText(fragment.requireContext(), fragment.getString(StringIds.error) + e.message, 0).show()
    }
}
