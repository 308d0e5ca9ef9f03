/*
 * Runs the split flow for the single PDF named by the "uri" extra. PdfViewModel loads it,
 * PageSelectionFragment is shown first, and SplitPdfFragment is the second screen, where the
 * continue label counts viewModel.pageInfos. Loading may need a password: an "enter_pass" result
 * stores it and retries loadDocument, while "password_cancel" closes the screen. The activity's
 * listener callbacks refresh the continue button or rename a part. onSplitFinished opens
 * SplitSuccessActivity with the written paths.
 */
package org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity

import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.scan.base.BaseScanActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import app.proto.logEvent
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.EnterPasswordDialog
import android.content.Intent
import app.split.SplitToolbarClickListener
import splitties.toast.toast
import app.dialog.UnsavedChangesDialogFragment
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySplitPdfBinding
import pdftools.PdfError
import app.pdftools.PdfViewModel
import preview.SplitPdfCallback
import preview.SplitPreviewListener
import app.splitpdf.PageSelectionFragment
import splitlist.SplitPartListener
import splitmodel.PdfPageItem
import app.splitpdf.SplitPdfFragment
import state.SplitStateListener

@AndroidEntryPoint
class SplittingActivity : BaseScanActivity<ActivitySplitPdfBinding>(3),
    SplitPartListener,
    SplitStateListener,
    SplitPreviewListener,
    SplitPdfCallback {

    companion object {
        /**
         * The path ends in a slash, so a name appended directly lands inside the split folder.
         */
        val SPLIT_DIR = Environment.getExternalStorageDirectory().absolutePath + "/Documents/pdfs/split/"
    }

    val viewModel: PdfViewModel by viewModels()

    /**
     * Lazy; a missing "uri" extra (the picked PDF, as MainResultHandler sends it) throws on first
     * use in loadDocument.
     */
    private val filePath by lazy { intent.getStringExtra("uri") ?: throw NullPointerException("Extras doesn't contain a file path") }
    /**
     * Starts from the "password" extra in onCreate and is replaced by each password the dialog
     * returns.
     */
    var password = ""
    var currentFragment: Fragment? = null
    /**
     * The part that renameSplitFile changes; while it is null, that call does nothing.
     */
    var renamingPart: PdfPageItem? = null

    fun loadDocument() {
        // On IOError the screen shows a message and closes. On NeedPasswordError the dialog asks
        // for a password, and its "enter_pass" result calls this again with the new value.
        viewModel.loadPdf(
            this,
            filePath.toUri(),
            password
        ) { error ->
            when (error) {
                is PdfError.IOError -> {
                    toast(R.string.can_not_open_document)
                    finish()
                }
                is PdfError.NeedPasswordError -> {
                    EnterPasswordDialog.show(supportFragmentManager, filePath)
                }
            }
        }
    }

    fun updateContinueState() {
        // Continue is enabled once any thumbnail is selected; with none selected, or no thumbnails
        // yet, it stays disabled.
        val canContinue = viewModel.thumbnails.any {
            it.selected
        }
        (viewBinding as ActivitySplitPdfBinding).continueBtn.isEnabled = canContinue
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
        }
        currentFragment = fragment
        if (fragment is PageSelectionFragment) {
            (viewBinding as ActivitySplitPdfBinding).apply {
                toolbarBtn.setImageResource(R.drawable.ic_select_all)
                continueBtn.isEnabled = false
            }
        } else {
            (viewBinding as ActivitySplitPdfBinding).apply {
                toolbarBtn.setImageResource(R.drawable.ic_add)
                continueBtn.isEnabled = true
            }
        }

        // This recomputes the enabled state for the current screen, so the isEnabled values set
        // above are only defaults.
        updateContinueButton()
    }

    /**
     * On page selection the label is the plain continue text and the enabled state comes from the
     * thumbnails. Otherwise the label counts parts (three parts format str_split_with_count with
     * "3"), and an empty part list disables the button.
     */
    fun updateContinueButton() {
        if (currentFragment is PageSelectionFragment) {
            (viewBinding as ActivitySplitPdfBinding).continueBtn.setText(R.string.lbl_continue)
            updateContinueState()
        } else {
            (viewBinding as ActivitySplitPdfBinding).continueBtn.setText(getString(R.string.str_split_with_count, viewModel.pageInfos.size.toString()))
            (viewBinding as ActivitySplitPdfBinding).continueBtn.isEnabled = viewModel.pageInfos.isNotEmpty()
        }
    }

    /**
     * On SplitPdfFragment, back asks before discarding. On any other screen it finishes when no
     * parts exist and returns to SplitPdfFragment otherwise.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is SplitPdfFragment -> {
                UnsavedChangesDialogFragment().show(supportFragmentManager, "finish split")
            }
            else -> {
                if (viewModel.pageInfos.isEmpty()) {
                    finish()
                } else {
                    showFragment(SplitPdfFragment())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((viewBinding as ActivitySplitPdfBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // PdfBox-Android requires its resource loader to be initialised before documents are
        // loaded.
        PDFBoxResourceLoader.init(applicationContext)
        logEvent(null, "show_split")

        // Without the extra, the first load uses an empty password.
        password = intent?.getStringExtra("password") ?: ""

        // A bundle without "password" is ignored, so nothing is reloaded.
        supportFragmentManager.setFragmentResultListener("enter_pass", this) { _, bundle ->
            val pass = bundle.getString("password") ?: return@setFragmentResultListener
            password = pass
            loadDocument()
        }
        supportFragmentManager.setFragmentResultListener("password_cancel", this) { _, _ ->
            finish()
        }
        (viewBinding as ActivitySplitPdfBinding).apply {
            toolbarBtn.setOnClickListener(SplitToolbarClickListener(this@SplittingActivity, 0))
            continueBtn.setOnClickListener(SplitToolbarClickListener(this@SplittingActivity, 1))
        }

        // Page selection is put in place first, and the document load starts after it.
        showFragment(PageSelectionFragment())
        loadDocument()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow runs the same logic as the back button.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPartsChanged() {
        updateContinueButton()
    }

    override fun onSelectionChanged() {
        updateContinueState()
    }

    override fun renameSplitFile(name: String) {
        val part = renamingPart ?: return
        // An empty name keeps the old one.
        if (name.isNotEmpty()) part.name = name
        // The part was renamed in place; a fresh copy of pageInfos is then assigned to
        // viewModel.error, so that holder receives a new list object.
        viewModel.error.value = viewModel.pageInfos.toList()
    }

    /**
     * The parts are written: the success screen lists them.
     */
    override fun onSplitFinished(paths: List<String>) {
        // An empty path list is treated as a failure: a toast appears and the screen stays open.
        if (paths.isEmpty()) {
            toast(R.string.error)
            return
        }
        // SplitSuccessActivity throws without the "files" extra; finish keeps this screen off the
        // back stack.
        startActivity(Intent(this, SplitSuccessActivity::class.java).putStringArrayListExtra("files", ArrayList(paths)))
        finish()
    }
}
