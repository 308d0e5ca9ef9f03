/*
 * Handles the preview screen's toolbar taps, with the action code fixed at construction choosing
 * what a tap does. Most actions read the page index the pager is showing and look up that File in
 * the pager adapter's data, doing nothing when that index has no entry. Crop and filter open
 * screens through the activity's shared result launcher. Saving runs a SaveImageJob on a separate
 * IO scope, guarded by the view model's saving flag. OCR runs on the activity's lifecycle scope
 * behind a progress dialog.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.ProgressDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.CropActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FilterActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity
import rename.RenameDialog
import app.resources2.StringIds
import app.proto.logEvent
import app.viewmodel.SaveImageJob
import java.io.File

class PreviewClickListener(private val activity: PreviewActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val progressBar = activity.binding.progressBar
                progressBar.show()
                val viewModel = activity.viewModel
                val currentItem = activity.binding.containerPages.currentItem
                val string = activity.getString(StringIds.app_name)
                // The flag is set before launching, so another tap while it stays set starts no
                // second job. The progress bar is still shown and the click still logged either
                // way.
                if (!viewModel.saving) {
                    viewModel.saving = true
                    // A fresh IO scope is not tied to the activity's lifecycle, so destroying the
                    // activity does not cancel the save. The job receives this coroutine's scope.
                    CoroutineScope(Dispatchers.IO).launch {
                        SaveImageJob(viewModel, currentItem, string).run(this)
                    }
                }
                val bundle = bundleOf("param" to "")
                logEvent(bundle, "click_document_toolbar_save")
            }
            1 -> {
                val pagerAdapter = activity.pagerAdapter
                val currentItem = activity.binding.containerPages.currentItem
                // getOrNull gives null when the index is past the end, e.g. index 3 in a
                // three-page list, so no crop screen opens.
                val file = (pagerAdapter.data as List<*>).getOrNull(currentItem) as File?
                if (file != null) {
                    val intent = Intent(activity, CropActivity::class.java)
                    intent.putExtra("fileSource", file.toString())
                    // The crop result comes back through the launcher's callback, which the filter
                    // action shares.
                    activity.activityResultLauncher.launch(intent)
                    val bundle = bundleOf("param" to "")
                    logEvent(bundle, "click_document_crop")
                }
            }
            2 -> {
                val pagerAdapter = activity.pagerAdapter
                val currentItem = activity.binding.containerPages.currentItem
                val file = (pagerAdapter.data as List<*>).getOrNull(currentItem) as File?
                if (file != null) {
                    // Same lookup as crop; only the target screen, the path form passed and the
                    // logged event differ.
                    val intent = Intent(activity, FilterActivity::class.java)
                    intent.putExtra("fileSource", file.absolutePath)
                    activity.activityResultLauncher.launch(intent)
                    val bundle = bundleOf("param" to "")
                    logEvent(bundle, "click_document_toolbar_filter")
                }
            }
            3 -> {
                // Unlike the other file actions, this click is logged before the lookup, so it is
                // counted even when no file exists at the index.
                logEvent(null, "click_document_imgtxt_ocr")
                val pagerAdapter = activity.pagerAdapter
                val currentItem = activity.binding.containerPages.currentItem
                val file = (pagerAdapter.data as List<*>).getOrNull(currentItem) as File?
                if (file != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val view_ = ProgressDialogFragment()
                    view_.show(fragmentManager, "progress")
                    // lifecycleScope ties the OCR coroutine to the activity, so it is cancelled
                    // when the activity is destroyed. The dialog shown above is passed to the
                    // task.
                    activity.lifecycleScope.launch(block = PreviewOcrTask(activity, file, view_))
                }
            }
            4 -> {
                val pagerAdapter = activity.pagerAdapter
                val currentItem = activity.binding.containerPages.currentItem
                val file = (pagerAdapter.data as List<*>).getOrNull(currentItem) as File?
                if (file != null) {
                    activity.openSignScreen(file)
                }
            }
            5 -> {
                // Back handling runs first, and then finish closes the screen even if that
                // handling did not.
                activity.onBackPressed()
                activity.finish()
            }
            else -> {
                // Any other action code opens the rename dialog for the current directory,
                // prefilled with the title shown in the toolbar.
                val renameDialog = RenameDialog(activity, activity.viewModel.currentDirectory, activity.viewModel)
                val text = activity.toolbarTextView.text.toString()
                renameDialog.show(text)
            }
        }
    }
}
