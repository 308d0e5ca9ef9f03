/*
 * Handles two merge-flow fragment results, picked by value. With 0, a returned path is added to
 * the view model's selection and the file name dialog follows. With any other value, a returned
 * name becomes a PDF in MergeActivity.MERGE_DIR. If that file exists, the name dialog opens again;
 * otherwise the merge starts and a progress dialog is shown. A bundle without the expected key
 * does nothing.
 */
package app.ui.merge

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener
import androidx.core.os.bundleOf

import app.bridge.ToastUtil
import app.dialog.FileNameDialogLauncher
import app.dialog.progress.MergeProgressDialogFragment
import app.proto.whenResumed
import app.resources2.StringIds

import java.io.File

import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity

class MergeResultListener(
    private val activity: MergeActivity,
    private val value: Int
) : FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (value) {
            0 -> {
                // A null path skips both the add and the dialog.
                bundle.getString("path")?.let { p ->
                    File(p).also { selectedFile ->
                        activity.viewModel.apply {
                            // The state is updated only when add reports a change, and toList
                            // gives it a snapshot, so later adds do not change the published
                            // value.
                            if (selectedFiles.add(selectedFile)) {
                                selectedFilesState.value = selectedFiles.toList()
                            }
                        }
                    }
                    // Runs even when the file was already in the selection.
                    activity.showFileNameDialog()
                }
            }

            else -> {
                // The extension is appended here, so a name of "report" targets
                // MERGE_DIR/report.pdf.
                bundle.getString("file_name")?.let { name ->
                    (name + ".pdf")
                        .let { fileName ->
                            File(MergeActivity.MERGE_DIR, fileName).let { file ->
                                if (file.exists()) {
                                    ToastUtil.makeText(
                                        activity,
                                        StringIds.file_exist
                                    ).show()
                                    // Besides the toast, the name dialog is launched again with
                                    // the rejected name as soon as the activity is resumed.
                                    activity.lifecycle.whenResumed(
                                        FileNameDialogLauncher(
                                            activity,
                                            name,
                                            "new_name",
                                            MergeActivity.MERGE_DIR,
                                            StringIds.lbl_file_name,
                                            bundleOf()
                                        )
                                    )
                                } else {
                                    // The merge is started before the progress dialog is shown.
                                    activity.viewModel
                                        .mergePdfFiles(file)
                                    MergeProgressDialogFragment().show(
                                        activity.supportFragmentManager,
                                        "merge_progress"
                                    )
                                }
                            }
                        }
                }
            }
        }
    }

}
