/*
 * Imports a PDF, given as the intent's data URI, into mainRootPath with PdfImporter. It then
 * passes the extracted images to PdfImportBottomSheet and shows the sheet. A fragment result
 * "enter_pass" stores the password and starts the import again, and "password_cancel" closes the
 * screen. Back and home always open MainActivity and finish this activity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import app.proto.logEvent
import app.proto.mainRootPath
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityImportBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import ue.PdfImporter
import app.ui.callbacks.BaseActivity

@AndroidEntryPoint
class ImportPdfActivity : BaseActivity<ActivityImportBinding>(ActivityImportBinding::class.java) {

    private var pdfUri: Uri? = null
    private var importJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(null, "open_fs_importpdf")
        logEvent(null, "show_import_pdf")
        val data = this.intent?.data
        if (data != null) {
            pdfUri = data
        } else {
            // A launch without a data URI throws here, so the activity never runs without pdfUri.
            throw IllegalArgumentException("You must be put string extra with the 'data' key!")
        }

        supportFragmentManager.apply {
            setFragmentResultListener("enter_pass", this@ImportPdfActivity) { _, bundle ->
                password = bundle.getString("password").toString()
                // Starts a fresh import, and its job replaces importJob, which the timer checks.
                importPdf()
            }
            setFragmentResultListener("password_cancel", this@ImportPdfActivity) { _, _ ->
                finish()
            }
        }

        // The import and this 3-second timer run independently. After 3 seconds MainActivity opens
        // and this activity finishes, unless the import is still running.
        importPdf()
        lifecycleScope.launch {
            delay(3000)
            // `!= true` also covers a null job. The import job waits 3 seconds only after reading
            // the URI, so it ends later than this timer unless it stops early.
            if (importJob?.isActive != true) {
                startActivity(Intent(this@ImportPdfActivity, MainActivity::class.java))
                finish()
            }
        }
    }

    fun importPdf() {
        val outputPath = mainRootPath
        val pdfImporter = PdfImporter(
            this,
            outputPath,
        )
        // Reads the URI on the IO dispatcher, then waits 3 seconds on the main thread. It copies
        // the importer's image lists into the bottom sheet's companion fields before showing it.
        // Nothing is shown when the import failed or asked for a password.
        importJob = lifecycleScope.launch(Dispatchers.IO) {
            // Non-null because onCreate assigned it or threw.
            pdfImporter.importFromUri(pdfUri!!)
            withContext(Dispatchers.Main) {
                delay(3000)
                if (pdfImporter.listImages == null) return@withContext
                PdfImportBottomSheet.Companion.apply {
                    // Copies both lists into new lists for the sheet. The `!!` on listBitmap
                    // throws if it is null while listImages is not.
                    listImage = (pdfImporter.listImages as MutableList<Bitmap>?)!!.toMutableList()
                    listOfBitmap = (pdfImporter.listBitmap as ArrayList<ArrayList<Bitmap>>?)!!.toMutableList() as ArrayList<ArrayList<Bitmap>>
                }.show(supportFragmentManager, PdfImportBottomSheet.TAG)
            }
        }
    }
    /**
     * Holds the last password from "enter_pass". A bundle without "password" gives the text
     * "null", because toString is called on the null.
     */
    var password: String = ""

    override fun onBackPressed() {
        // Back never returns to the previous screen; it always opens MainActivity and finishes
        // this one.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
