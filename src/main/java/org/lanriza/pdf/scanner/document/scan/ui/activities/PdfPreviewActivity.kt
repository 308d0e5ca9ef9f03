/*
 * Builds a PDF from the image folder whose path arrives in the "uri" extra, previews it, and lets
 * the user share or export it. onCreate wires four view-model LiveData streams to callbacks and
 * lists the folder's files into viewModel.items. It then either hands over an existing up-to-date
 * PDF from the app's external Downloads directory or starts a fresh export without a watermark.
 * The activity acts as the export's PdfCreatorListener: onStartPdfCreate shows a progress dialog
 * sized to the item count, updateProgressDialog advances it, and onPdfCreated or onError dismisses
 * it. The save menu item opens a share/export sheet.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.hilt.HiltBaseActivity
import app.ui.callbacks.PdfPreviewCallback
import app.convert.WatermarkedImageCompressor
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ShareExportSheet
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.bridge.ImageFolders
import app.main.PasswordStore
import progress.PdfProgressDialog
import app.proto.logEvent
import app.viewmodel.ImportViewModel
import app.viewmodel.ObserverAdapter
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityPdfPreviewBinding

@AndroidEntryPoint
class PdfPreviewActivity : HiltBaseActivity<ActivityPdfPreviewBinding>(ActivityPdfPreviewBinding::class.java), PdfCreatorListener {

    override fun inject() = (generatedComponent() as PdfPreviewActivity_GeneratedInjector).injectPdfPreviewActivity(this)


    val viewModel: ImportViewModel by viewModels()
    var exportProgress: PdfProgressDialog? = null
    /**
     * The extra is read from the intent once, on first access. A missing extra yields an empty
     * path rather than null.
     */
    private val filePathLazy = lazy { intent.getStringExtra("uri").orEmpty() }
    private val filePath get() = filePathLazy.value
    /**
     * A new File is built on every access from the cached path.
     */
    private val sourceFolder: File get() =  File(filePath)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(bundleOf("param" to ""), "show_pdfpreview")
        val toolbar = viewBinding.toolbar
        // This reads the same extra as filePath. The title is the folder's last path segment, so
        // "/x/Scans/Doc1" gives "Doc1".
        val imageUri = intent.getStringExtra("uri").orEmpty()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        title = File(imageUri).name
        // Each of the four streams goes to a PdfPreviewCallback that differs only by its index,
        // and each is bound to this activity's lifecycle.
        viewModel.stepStateView.observe(this, ObserverAdapter(4, PdfPreviewCallback(this, 0)))
        viewModel.fileStateView.observe(this, ObserverAdapter(4, PdfPreviewCallback(this, 1)))
        viewModel.errorStateView.observe(this, ObserverAdapter(4, PdfPreviewCallback(this, 2)))
        viewModel.progressStateView.observe(this, ObserverAdapter(4, PdfPreviewCallback(this, 3)))


        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // block below is skipped and no PDF is produced.
        viewModel.pendingFile = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val imageConvert = WatermarkedImageCompressor(this, viewModel.billingProvider, viewModel)
        imageConvert.watermark = false
        // items must be filled before startExport consumes them and before onStartPdfCreate reads
        // their size.
        viewModel.items = ImageFolders.detectSource(sourceFolder).files(viewModel.sorter)

        viewModel.pendingFile?.let { outputFolder->
            if (!outputFolder.exists()) {
                outputFolder.mkdirs()
            }
            // The output is named after the source folder, so folder "Doc1" becomes "Doc1.pdf".
            val file = File(outputFolder, "${sourceFolder.name}.pdf")
            if (file.exists()) {
                // An export newer than the source folder is reused instead of being rebuilt.
                val compareFileSize = file.lastModified() > sourceFolder.lastModified()
                if (compareFileSize) {
                    // The existing file is placed in fileState without running an export.
                    viewModel.fileState.value = file
                } else {
                    // A PDF older than its folder is rebuilt into the same file.
                    imageConvert.startExport(viewModel.items, file, 80, 0)
                }
            } else {
                imageConvert.startExport(viewModel.items, file, 80, 0)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pdf_preview_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_save) {
            // Both the sheet's document and the password lookup use the path from the intent. A
            // missing stored password becomes empty.
            val file = File(filePath)
            ShareExportSheet().apply {
                documentFile = file
                typeDialog = 0
                password = PasswordStore.getPassword(filePath).orEmpty()
                shareCallback = this@PdfPreviewActivity
            }.show(supportFragmentManager, "Modal Preview Bottom Sheet")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onError(e: Exception) {
        e.printStackTrace()
        // The error is only logged. Dismissing here keeps the progress dialog from staying on
        // screen, and the call does nothing if no dialog exists.
        exportProgress?.dismiss()
    }

    override fun onPdfCreated(file: File, pageSize: Int) {
        exportProgress?.dismiss()
        // The path shown is "/storage/" plus the name of the output file's grandparent directory
        // plus the app name. For ".../files/Download/Doc1.pdf" that gives "/storage/files/<app
        // name>". The !! calls throw if the file lacks a parent or grandparent.
        val log = String.format(
                getString(R.string.export_to_download_completed),
                "/storage/" + File(File(file.parent!!).parent!!).name + "/" + getString(R.string.app_name)
        )
        Toast.makeText(this, log, Toast.LENGTH_LONG).show()
    }

    override fun onStartPdfCreate(pageSize: Int) {
        // The dialog's total comes from viewModel.items.size, not from the pageSize argument.
        exportProgress = PdfProgressDialog(
            getString(R.string.pdf_creating_message),
            viewModel.items.size
        )
        exportProgress?.show(this)
    }

    override fun updateProgressDialog() {
        // Does nothing when onStartPdfCreate has not created a dialog.
        exportProgress?.complete()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
