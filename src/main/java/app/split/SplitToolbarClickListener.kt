/*
 * Handles the two toolbar buttons of SplittingActivity, whose meaning depends on the fragment
 * shown. On the page selection screen, action 0 toggles the selection of all thumbnails and any
 * other action groups the selected pages into a new named split. Elsewhere, action 0 opens page
 * selection and the other action starts saving the splits in the background behind a progress
 * dialog.
 */
package app.split

import android.view.View
import androidx.lifecycle.viewModelScope
import app.pdftools.SavePagesJob
import app.scan.util.SortComparator
import app.splitpdf.PageSelectionFragment
import app.splitpdf.SplitPdfFragment
import kotlinx.coroutines.SupervisorJob
import splitmodel.PdfPageItem
import splitmodel.SplitPageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity
import pdf.split.SplitProgressDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SplitToolbarClickListener(private val activity: SplittingActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                SplittingActivity.SPLIT_DIR
                if (activity.currentFragment is PageSelectionFragment) {
                    val thumbnails = activity.viewModel.thumbnails
                    // If every page is already selected all are cleared, otherwise all become
                    // selected; with 3 of 5 selected, all 5 end up selected.
                    val all = thumbnails.all { it.selected }
                    thumbnails.forEach { it.selected = !all }
                    activity.viewModel.loading.value = thumbnails.toList()
                } else {
                    activity.showFragment(PageSelectionFragment())
                }
            }
            else -> {
                SplittingActivity.SPLIT_DIR
                if (activity.currentFragment is PageSelectionFragment) {
                    // The split is named with a timestamp in yyyyMMdd_HHmmss form; if formatting
                    // throws, the name falls back to just "Split_".
                    val currentTime = try {
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val name = "Split_$currentTime"
                    val viewModel = activity.viewModel
                    val thumbnails = viewModel.thumbnails
                    val selected = ArrayList<SplitPageItem>()
                    for (next in thumbnails) {
                        if (next.selected) {
                            selected.add(next)
                        }
                    }
                    // Selected pages are ordered with SortComparator(17) to form the new
                    // PdfPageItem, which is appended to pageInfos and published as a copy through
                    // viewModel.error.
                    val pdfPageItem = PdfPageItem(name, selected.sortedWith(SortComparator(17)))
                    val pageInfos = viewModel.pageInfos
                    pageInfos.add(pdfPageItem)
                    viewModel.error.value = pageInfos.toList()
                    // Clearing every selection lets the next split start from no selected pages.
                    thumbnails.forEach { it.selected = false }
                    activity.showFragment(SplitPdfFragment())
                } else {
                    val viewModel = activity.viewModel
                    val cacheDir = activity.cacheDir
                    val splitPdfsFileDir = File(SplittingActivity.SPLIT_DIR)
                    viewModel.splitProgress.value = 0
                    // splitProgress is reset to 0 beforehand, and SavePagesJob runs on the IO
                    // dispatcher under a SupervisorJob in the view model's scope, writing into
                    // SPLIT_DIR with the cache directory.
                    viewModel.viewModelScope.launch(
                        SupervisorJob() + Dispatchers.IO, block = SavePagesJob(splitPdfsFileDir, viewModel, cacheDir)
                    )
                    SplitProgressDialog().show(activity.supportFragmentManager, "split_progress")
                }
            }
        }
    }
}
