package app.ui.merge

import android.os.Bundle

import androidx.fragment.app.w0_2

import app.bridge.ToastUtil
import app.bundle.BundleFactory
import app.dialog.FileNameDialogLauncher
import app.dialog.progress.MergeProgressDialogFragment
import app.proto.whenResumed
import app.resources2.StringIds

import java.io.File

import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity

/**
 * Type 0 handles a picked file path. Any other type handles a chosen merge file name.
 */
class MergeResultListener(
    private val activity: MergeActivity,
    private val value: Int
) : w0_2 {

    override fun f(bundle: Bundle, key: String) {
        when (value) {
            0 -> {
                // With no "path" in the bundle, nothing happens and the name dialog is not shown.
                bundle.getString("path")?.let { p ->
                    File(p).also { selectedFile ->
                        activity.viewModel.apply {
                            files.firstOrNull { it == selectedFile }?.let {
                                files.add(it)
                                filesData.j(files.toList())
                            }
                        }
                    }
                    activity.showFileNameDialog()
                }
            }

            else -> {
                // ".pdf" is appended to the typed name, so "report" becomes report.pdf inside
                // MERGE_DIR. With no "file_name" in the bundle, nothing happens.
                bundle.getString("file_name")?.let { name ->
                    (name + ".pdf")
                        .let { fileName ->
                            File(MergeActivity.MERGE_DIR, fileName).let { file ->
                                if (file.exists()) {
                                    // An existing file is never overwritten. The name dialog is
                                    // offered again with the typed name, through whenResumed and
                                    // the activity lifecycle.
                                    ToastUtil.makeToast(
                                        activity,
                                        StringIds.file_exist
                                    ).show()
                                    whenResumed(
                                        activity.lifecycle,
                                        FileNameDialogLauncher(
                                            activity,
                                            name,
                                            "new_name",
                                            MergeActivity.MERGE_DIR,
                                            StringIds.lbl_file_name,
                                            BundleFactory.create()
                                        )
                                    )
                                } else {
                                    // The merge starts before the progress dialog is shown.
                                    activity.viewModel
                                        .mergePdfFiles(file)
                                    MergeProgressDialogFragment().k0(
                                        activity.y(),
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
