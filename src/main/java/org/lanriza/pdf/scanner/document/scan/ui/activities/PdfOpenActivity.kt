/*
 * Shows the PDF named by the launching intent's data URI in a horizontally swiping viewer, and
 * keeps the current page and password across recreation. onCreate reads the URI, restores
 * currentPage and password from the saved state, and calls openPdf unless a password dialog
 * fragment is already present. Fragment results under "enter_pass" and "password_cancel" go to
 * listener objects. openPdf loads the viewer with the current password and page, and
 * onSaveInstanceState writes both fields back under the keys onCreate reads. Back and Up both
 * return to MainActivity and finish this activity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import app.ads.BannerAdController
import androidx.core.os.bundleOf
import app.hilt.HiltBaseActivity
import app.ui.callbacks.PdfOpenResultListener
import billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityPdfOpenBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import pdf.PdfViewListener
import app.proto.getDisplayName
import app.proto.logEvent
import java.io.FileNotFoundException

@AndroidEntryPoint
class PdfOpenActivity : HiltBaseActivity<ActivityPdfOpenBinding>(ActivityPdfOpenBinding::class.java) {

    override fun inject() = (generatedComponent() as PdfOpenActivity_GeneratedInjector).injectPdfOpenActivity(this)


    @Inject
    lateinit var billingProvider: BillingManager

    /**
     * An empty string means no password has been entered. The value is passed to the viewer on
     * every openPdf call and saved with the instance state.
     */
    var password: String = ""
    /**
     * Used as the viewer's defaultPage. It is restored from "current_page" after recreation.
     */
    var currentPage = DEFAULT_PAGE

    /**
     * Assigned in onCreate before openPdf runs, so reading it earlier throws.
     */
    lateinit var uri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.pdfViewToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        logEvent(bundleOf("param" to ""),"open_fs_viewpdf" )
        logEvent(bundleOf("param" to ""),"show_pdfopen" )
        // A missing data URI throws, so the activity cannot start without one.
        uri = intent?.data ?: throw IllegalArgumentException("You must be put string extra with the 'data' key!")
        // This restore has to run before openPdf so the viewer reopens at the saved page with the
        // saved password.
        savedInstanceState?.let {
            currentPage = it.getInt("current_page", DEFAULT_PAGE)
            password = it.getString("password") ?: ""
        }
        // While the password dialog is shown, the document is opened from its result instead.
        if (supportFragmentManager.findFragmentByTag("enter_password") == null) {
            openPdf()
        }
        supportFragmentManager.setFragmentResultListener("enter_pass", this, PdfOpenResultListener(this, 0))
        supportFragmentManager.setFragmentResultListener("password_cancel", this, PdfOpenResultListener(this, 1))
        // The controller is built only for its effects, and no reference to it is kept.
        BannerAdController(this, this, billingProvider, viewBinding.banner)
    }

    fun openPdf() {
        title = uri.getDisplayName(this)
        // Only FileNotFoundException is caught here. Other load failures reach the onError and
        // onPageError listeners.
        try {
            viewBinding.pdfViewer.fromUri(uri)
                .onError(PdfOpenResultListener(this, 2))
                .password(password)
                .spacing(8)
                .onPageError(PdfOpenResultListener(this, 3))
                .swipeHorizontal(true)
                .enableDoubletap(true)
                .enableAnnotationRendering(true)
                .defaultPage(currentPage)
                .onLoad(PdfViewListener(9))
                .onPageChange(PdfOpenResultListener(this, 4))
                .load()
        } catch (exception: FileNotFoundException) {
            // The toast is shown and the activity closes, because there is nothing to display.
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
            finish()
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow takes the same path as Back.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity if it is already on top of the task instead
        // of stacking a new one.
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones onCreate reads.
        outState.putInt("current_page", currentPage)
        outState.putString("password", password)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
