/*
 * Handles taps on a split-part row: kind 0 deletes the part, and any other kind opens the rename
 * dialog. Both read the holder's partItem at tap time and cast the listener to SplittingActivity
 * to reach its view model or fragment manager.
 */
package splitlist

import android.view.View
import androidx.core.os.bundleOf
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity
import pdf.split.RenameSplitPartDialog

class SplitPartClickListener(
    val itemClickListener: SplitPartListener,
    val viewHolder: SplitPartViewHolder,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Delete the part and publish the remaining parts.
            0 -> run {
                val part = viewHolder.partItem
                // Throws ClassCastException if the listener is not a SplittingActivity.
                val activity = (itemClickListener) as SplittingActivity
                var viewModel = activity.viewModel
                viewModel.pageInfos.remove(part)

                // toList hands observers a fresh copy, not the mutable pageInfos list itself.
                viewModel.error.value = viewModel.pageInfos.toList()
                activity.onPartsChanged()
            }
            // Open the rename dialog for the part.
            else -> run {
                var part = viewHolder.partItem
                val activity = (itemClickListener) as SplittingActivity
                var oldName = part.name
                // The dialog receives only the old name, so the part being renamed is kept on the
                // activity.
                activity.renamingPart = part
                activity.supportFragmentManager.let {
                    RenameSplitPartDialog().apply {
                        arguments = bundleOf(RenameSplitPartDialog.ARG_FILE_NAME to oldName)
                    }.show(it, "rename split")
                }
            }
        }
    }
}
