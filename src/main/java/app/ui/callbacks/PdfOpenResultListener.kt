/*
 * Links the password dialog results and the PDF viewer callbacks to PdfOpenActivity. A type 0
 * instance takes an entered password, stores it on the activity and reopens the PDF. Any other
 * type treats its result as a cancel and leaves the screen. The same object can also listen for
 * page changes, load errors and page errors, updating the page label or reacting to the failure.
 */
package app.ui.callbacks

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentResultListener
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.shockwave.pdfium.PdfPasswordException
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.EnterPasswordDialog
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfOpenActivity

class PdfOpenResultListener(private val activity: PdfOpenActivity, private val type: Int) :
    FragmentResultListener, OnPageChangeListener, OnErrorListener, OnPageErrorListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                val password = result.getString("password")
                if (password != null) {
                    // The password is set before openPdf so that the reload can use it. A result
                    // without a password is ignored.
                    activity.password = password
                    activity.openPdf()
                }
            }
            else -> activity.onBackPressed()
        }
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        activity.currentPage = page
        // Pages arrive zero-based, so page 0 of 12 shows as 1/12.
        val pageText = "${page + 1}/$pageCount"
        activity.viewBinding.pageLabel.text = pageText
    }

    /**
     * A locked PDF asks for its password (its answer comes back as "enter_pass" or
     * "password_cancel"); any other failure is shown and the screen is left.
     */
    override fun onError(t: Throwable) {
        if (t is PdfPasswordException) {
            // The tag lookup stops a second password dialog from stacking on one that is already
            // showing.
            if (activity.supportFragmentManager.findFragmentByTag("enter_password") == null) {
                EnterPasswordDialog.create(activity.uri.toString()).show(activity.supportFragmentManager, "enter_password")
            }
        } else {
            t.printStackTrace()
            Toast.makeText(activity, R.string.can_not_open_document, Toast.LENGTH_SHORT).show()
            activity.onBackPressed()
        }
    }

    override fun onPageError(page: Int, t: Throwable) {
        // Errors on single pages are only logged, and the document stays open.
        t.printStackTrace()
    }
}
