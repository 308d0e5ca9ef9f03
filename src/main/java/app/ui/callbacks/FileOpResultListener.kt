/*
 * Receives fragment results for file operations, chosen by type. Type 0 creates the folder named
 * in the result under the file manager's root, announces it and switches the activity to it. It
 * then shows a folder-select dialog if a document path came along. Any other type moves the given
 * document into the given folder.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import app.bridge.ToastUtil
import app.dialog.FolderSelectDialogFragment
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast
import app.proto.logEvent
import java.io.File
import kotlinx.coroutines.launch
import app.resources2.StringIds

class FileOpResultListener(private val activity: BaseActivity<*>, private val type: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // A missing file_name means nothing is created.
                val folderName = result.getString("file_name")
                if (folderName != null) {
                    var folder = File(activity.fileManager.rootPath, folderName)
                    // If the folder already exists, mkdirs returns false, but the steps below
                    // still run.
                    folder.mkdirs()
                    logEvent(null, "files_created_folder")
                    activity.sendLocalBroadCast("update_main")
                    ToastUtil.makeText(activity, StringIds.folder_created).show()
                    activity.onFolderChanged(folder.absolutePath)
                    val docPath = result.getString("arg_doc_path")
                    // The dialog receives the same document path, so that document is carried into
                    // the folder selection.
                    if (docPath != null) {
                        FolderSelectDialogFragment().apply {
                            arguments = bundleOf("arg_doc_path" to docPath)
                        }.show(activity.supportFragmentManager, "progress")
                    }
                }
            }
            else -> {
                val filePath = result.getString("arg_doc_path")
                // Both paths must be present; if either is missing, nothing moves.
                if (filePath != null) {
                    val folderPath = result.getString("arg_folder_path")
                    if (folderPath != null) {
                        val file = File(filePath)
                        // The file keeps its name, e.g. /a/scan.pdf into /b becomes /b/scan.pdf.
                        // The move is launched in lifecycleScope.
                        val newFile = File(folderPath, file.name)
                        activity.lifecycleScope.launch {
                            moveFileCoroutine(activity, file, newFile)
                        }
                    }
                }
            }
        }
    }
}
