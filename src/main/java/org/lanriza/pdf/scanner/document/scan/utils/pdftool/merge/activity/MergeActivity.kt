/*
 * Hosts the merge flow in one container that swaps between a file picker (DocsFragment) and the
 * list of chosen files (SelectedDocsFragment). Both screens depend on FileSelectionViewModel,
 * whose selected files set the continue button's label and enabled state through
 * updateContinueButton. Continue moves from the picker to the list, then from the list to a
 * file-name dialog. The dialog's "new_name" result goes to MergeResultListener, and
 * onMergeFinished reads viewModel.result to open the success screen. Back from the picker asks
 * before discarding. Back from the list finishes when nothing is selected and returns to the
 * picker otherwise.
 */
package org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity

import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.scan.base.BaseScanActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import app.resources2.StringIds
import app.proto.logEvent
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.UnsavedChangesDialogFragment
import app.dialog.FileNameDialogLauncher
import app.dialog.progress.FinishListener
import app.ui.merge.MergeResultListener
import app.docs.DocsFragment
import app.docs.MergeFilesFragment as SelectedDocsFragment
import app.filter.BaseBindingFragment
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.MergeActivityBinding
import selection.FileSelectionViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class MergeActivity : BaseScanActivity<MergeActivityBinding>(1),
    FinishListener {

    companion object {
        /**
         * trimEnd strips every trailing slash before "/merge" is appended, so the folder path has
         * exactly one separator there; this folder is passed to the file-name dialog.
         */
        val MERGE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath.trimEnd('/') + "/merge"
    }

    val viewModel: FileSelectionViewModel by viewModels()

    /**
     * Set by showFragment to the last fragment shown; back handling, the continue click and the
     * button label all branch on whether it is a DocsFragment.
     */
    var currentFragment: BaseBindingFragment<*>? = null

    fun showFileNameDialog() {
        // If formatting throws, the exception is printed and the name falls back to "Merged_" with
        // no timestamp.
        var currentTime = ""
        try {
            // The pattern is a four-digit year, month and day, an underscore, then 24-hour hours,
            // minutes and seconds.
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            currentTime = sdf.format(Date(System.currentTimeMillis()))
        } catch (t: Exception) {
            t.printStackTrace()
        }
        val fileName = "Merged_$currentTime"

        // The dialog reports back under the "new_name" key, which onCreate routes to
        // MergeResultListener.
        FileNameDialogLauncher(this, fileName, "new_name", MERGE_DIR, StringIds.lbl_file_name, bundleOf())()
    }

    fun showFragment(fragment: BaseBindingFragment<*>) {
        supportFragmentManager.commit {
            // replace removes the previous fragment from the container; the tag is the fragment
            // class's simple name.
            replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
        }
        currentFragment = fragment
        if (fragment is DocsFragment) {
            (viewBinding as MergeActivityBinding).apply {
                addBtn.isVisible = false
                continueBtn.isEnabled = false
                toolbar.setTitle(R.string.select_file)
            }
        } else {
            (viewBinding as MergeActivityBinding).apply {
                addBtn.isVisible = true
                continueBtn.isEnabled = true
                toolbar.setTitle(R.string.str_merge_files)
            }
        }
        // This runs last and recomputes the label and enabled state from the current selection, so
        // the isEnabled values set in the branches above only last until here.
        updateContinueButton(viewModel.selectedFiles.toSet())
    }

    /**
     * In the picker the label is the plain continue text. On the list it shows a count: three
     * selected files format str_merge_with_count with "3". In both cases the button is enabled
     * only when at least one file is selected.
     */
    fun updateContinueButton(selectedFiles: Collection<java.io.File>) {
        if (currentFragment is DocsFragment) {
            (viewBinding as MergeActivityBinding).continueBtn.setText(R.string.lbl_continue)
        } else {
            (viewBinding as MergeActivityBinding).continueBtn.setText(getString(R.string.str_merge_with_count, selectedFiles.size.toString()))
        }
        (viewBinding as MergeActivityBinding).continueBtn.isEnabled = !selectedFiles.isEmpty()
    }

    override fun onBackPressed() {
        when (currentFragment) {
            is DocsFragment -> {
                UnsavedChangesDialogFragment().show(supportFragmentManager, "finish split")
            }
            else -> {
                if (viewModel.selectedFiles.toSet().isEmpty()) {
                    finish()
                } else {
                    showFragment(DocsFragment())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((viewBinding as MergeActivityBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // PdfBox-Android requires its resource loader to be initialised before documents are
        // loaded.
        PDFBoxResourceLoader.init(applicationContext)
        logEvent(null, "show_merge")
        (viewBinding as MergeActivityBinding).apply {
            addBtn.setOnClickListener {
                showFragment(DocsFragment())
            }
            continueBtn.setOnClickListener {
                if (currentFragment is DocsFragment) {
                    showFragment(SelectedDocsFragment())
                } else {
                    showFileNameDialog()
                }
            }
        }
        // A "merge_file_password" result switches to the selected-files list; the result bundle is
        // not read.
        supportFragmentManager.setFragmentResultListener("merge_file_password", this) { resultKey, bundle ->
            showFragment(SelectedDocsFragment())
        }
        supportFragmentManager.setFragmentResultListener("new_name", this, MergeResultListener(this, 1))

        // The flow starts on the picker, and the observer below then keeps the continue button in
        // step with each change to the selection.
        showFragment(DocsFragment())
        viewModel.observeSelectedFiles(this) {
            updateContinueButton(it.toSet())
        }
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

    /**
     * The merge ended: the merged PDF opens on the success screen; a failed merge only says so.
     */
    override fun onMergeFinished() {
        val merged = viewModel.result.value
        if (merged == null) {
            Toast.makeText(this, StringIds.error, Toast.LENGTH_SHORT).show()
            return
        }
        // MergeSuccessActivity throws if the "path" extra is missing. finish keeps this screen off
        // the back stack, so back from the success screen does not return here.
        startActivity(Intent(this, MergeSuccessActivity::class.java).putExtra("path", merged.absolutePath))
        finish()
    }
}
