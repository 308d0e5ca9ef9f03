/*
 * Serves MainActivity in two roles. As an activity result callback, it refreshes the file list
 * after any RESULT_OK. As a fragment result listener, its variant picks the job: variant 1 deletes
 * the folder named in the bundle and reports the outcome in a toast. Any other variant reads a
 * tool id and starts the matching screen, camera mode, dialog or file pick. The file picks hand
 * MainResultHandler the variant that matches the tool: 4 for split, 1 for import, 2 for convert.
 */
package app.main.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import app.adapters.DocumentType
import app.dialog.FileNameDialogLauncher
import org.lanriza.pdf.scanner.document.scan.utils.DeleteResult
import app.proto.mainRootPath
import app.proto.whenResumed
import app.resources2.StringIds
import app.resources2.ViewIds
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityMainBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.CompressActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.QRScanActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SignDocSelectActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkDocSelectActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.lanriza.pdf.scanner.document.scan.utils.FilesPickLauncher as RenameDialog
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity

class MainToolListener(
    private val activity: MainActivity,
    private val variant: Int,
) : ActivityResultCallback<ActivityResult>, FragmentResultListener {
    @Suppress("DEPRECATION")
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or other result codes leave the file list as it is; the variant plays no part
        // here.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.notifyFileChanged()
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (variant) {
            1 -> {
                // Deletes the folder at "path" together with one level of subfolders
                val path = bundle.getString("path")!!
                val file = File(path)
                // A path that is missing or names a plain file reports NOT_FOUND, and nothing is
                // deleted.
                val result = if (file.exists() && file.isDirectory) {
                    // If listFiles returns null, no children are removed and the folder's own
                    // delete decides the result.
                    file.listFiles()?.forEach { child ->
                        if (!child.isDirectory) {
                            child.delete()
                        } else {
                            // A subfolder (a document) goes with everything in it, its originals
                            // folder included.
                            child.listFiles()?.forEach { nested ->
                                nested.deleteRecursively()
                            }
                            child.delete()
                        }
                    }
                    // File.delete succeeds only on an empty folder, so any child that failed to
                    // delete above turns the result into ERROR.
                    if (file.delete()) {
                        DeleteResult.DELETED
                    } else {
                        DeleteResult.ERROR
                    }
                } else {
                    DeleteResult.NOT_FOUND
                }
                val messageResId = when (result) {
                    DeleteResult.DELETED -> StringIds.txt_file_deleted
                    DeleteResult.NOT_FOUND -> StringIds.error_no_file
                    DeleteResult.ERROR -> StringIds.error_file_deletion
                }
                // The toast and the refresh run for every outcome, errors included.
                Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show()
                activity.notifyFileChanged()
            }

            else -> {
                // A missing "tool" key yields -1, and an id that matches no branch does nothing.
                val selected = bundle.getInt("tool", -1)
                if (selected == ViewIds.itp) {
                    activity.launchImageSelection()
                } else if (selected == ViewIds.sign) {
                    activity.startActivity(Intent(activity, SignDocSelectActivity::class.java))
                } else if (selected == ViewIds.qrCode) {
                    activity.startActivity(Intent(activity, QRScanActivity::class.java))
                } else if (selected == ViewIds.scanID) {
                    activity.launchCamera(DocumentType.CardID)
                } else if (selected == ViewIds.compress) {
                    activity.startActivity(Intent(activity, CompressActivity::class.java))
                } else if (selected == ViewIds.watermark) {
                    activity.startActivity(Intent(activity, WatermarkDocSelectActivity::class.java))
                } else if (selected == ViewIds.moreTools) {
                    (activity.viewBinding as ActivityMainBinding).bottomMenu.selectedItemId = ViewIds.tools
                } else if (selected == ViewIds.extractText) {
                    activity.launchCamera(DocumentType.OCR)
                } else if (selected == ViewIds.createFolder) {
                    val emptyArgs = bundleOf()
                    val root = activity.mainRootPath
                    val createNewFolderTitle = StringIds.create_new_folder
                    // The launcher is handed to whenResumed with the main root as its base path,
                    // and its result comes back under "new_folder_name".
                    activity.lifecycle.whenResumed(FileNameDialogLauncher(
                        activity = activity,
                        requestTag = "new folder",
                        resultKey = "new_folder_name",
                        basePath = root,
                        title = createNewFolderTitle,
                        args = emptyArgs,
                    ))
                } else if (selected == ViewIds.splitPdf) {
                    // Variant 4 falls to MainResultHandler's last branch, which opens the first
                    // picked file in SplittingActivity.
                    RenameDialog.setCallback(
                        activity.exportListener,
                        MainResultHandler(activity, 4),
                    )
                } else if (selected == ViewIds.mergePdf) {
                    activity.startActivity(Intent(activity, MergeActivity::class.java))
                } else if (selected == ViewIds.importPdf) {
                    // Variant 1 opens the first picked file in ImportPdfActivity.
                    RenameDialog.setCallback(
                        activity.exportListener,
                        MainResultHandler(activity, 1),
                    )
                } else if (selected == ViewIds.convert) {
                    // Variant 2 starts the DOCX conversion, which may prompt for a password.
                    RenameDialog.setCallback(
                        activity.exportListener,
                        MainResultHandler(activity, 2),
                    )
                }
            }
        }
    }
}
