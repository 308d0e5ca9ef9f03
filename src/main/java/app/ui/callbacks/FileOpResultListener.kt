package app.ui.callbacks

import android.os.Bundle
import androidx.fragment.app.w0_2
import androidx.lifecycle.lifecycleScope
import bundles.BundleFactory
import app.bridge.ToastUtil
import app.dialog.FolderSelectDialogFragment
import app.proto.EventSender
import app.proto.logEvent
import java.io.File
import kotlinx.coroutines.launch
import app.resources2.StringIds

class FileOpResultListener(private val activity: BaseActivity, private val type: Int) : w0_2 {

    /**
     * Type 0 handles a new-folder result, and any other type a move result. Nothing happens if a
     * required key is missing.
     */
    override fun f(result: Bundle, requestKey: String) {
        when (type) {
            0 -> {
                val folderName = result.getString("file_name")
                if (folderName != null) {
                    var folder = activity.fileManager.createFolder(folderName)
                    // mkdirs also creates missing parents and leaves an existing folder untouched.
                    folder.mkdirs()
                    logEvent(null, "files_created_folder")
                    EventSender.send(activity, "update_main")
                    ToastUtil.makeText(activity, StringIds.folder_created).show()
                    activity.onFolderChanged(folder.absolutePath)
                    // If a document path came along, the folder picker reopens for that same
                    // document after the folder is created.
                    val docPath = result.getString("arg_doc_path")
                    if (docPath != null) {
                        FolderSelectDialogFragment().apply {
                            arguments = BundleFactory.bundleOf("arg_doc_path" to docPath)
                        }.k0(activity.supportFragmentManager, "progress")
                    }
                }
            }
            else -> {
                val filePath = result.getString("arg_doc_path")
                if (filePath != null) {
                    val folderPath = result.getString("arg_folder_path")
                    if (folderPath != null) {
                        val file = File(filePath)
                        // The file keeps its name in the target folder.
                        val newFile = File(folderPath, file.name)
                        // The move runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed first.
                        activity.lifecycleScope.launch {
                            file.moveTo(newFile)
                        }
                    }
                }
            }
        }
    }
}
