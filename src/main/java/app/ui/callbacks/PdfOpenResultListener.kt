package app.ui.callbacks

import android.os.Bundle
import androidx.fragment.app.w0_2
import listener.PageChangeListener
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfOpenActivity

class PdfOpenResultListener(private val activity: PdfOpenActivity, private val type: Int) :
    w0_2, PageChangeListener {

    override fun f(result: Bundle, requestKey: String) {
        // Type 0 reopens the PDF with the returned password, and a missing "password" key leaves
        // everything unchanged. Any other type goes back.
        when (type) {
            0 -> {
                val password = result.getString("password")
                if (password != null) {
                    activity.password = password
                    activity.openPdf()
                }
            }
            else -> activity.onBackPressed()
        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        activity.currentPage = page
        // The page index is zero-based, so page 0 of 5 shows as "1/5".
        val pageText = "${page + 1}/$pageCount"
        activity.viewBinding.pageLabel.text = pageText
    }
}
