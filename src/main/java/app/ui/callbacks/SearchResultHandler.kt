/*
 * Applies results posted back to SearchActivity, with type choosing the case: 0 refreshes
 * dirAdapter, 1 drives a progress dialog, 2 shows a string-resource toast, and any other type
 * receives the finished PDF File. The dialog is created and stored in activity.progressHelper only
 * when state 1 arrives; later states and the other cases reach it through a safe call, so they
 * leave it alone if no start came first.
 */
package app.ui.callbacks

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import app.proto.ScanFiles
import app.resources2.StringIds
import progress.PdfProgressDialog as ProgressHelper
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.SearchActivity

class SearchResultHandler(
    val activity: SearchActivity,
    val type: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (type) {
            0 -> activity.dirAdapter.notifyDataSetChanged()
            1 -> {
                // 1 -> start, 2 -> progress, 3 -> finished
                val state = result as Int?
                if (state == 1) {
                    val message = activity.getString(StringIds.pdf_creating_message)
                    // The dialog's maximum is the view model's size, which should match the number
                    // of update calls that state 2 makes.
                    val progressMax = activity.viewModel.size
                    val helper = ProgressHelper(message, progressMax)
                    activity.progressHelper = helper
                    helper.show(activity)
                } else if (state == 2) {
                    activity.progressHelper?.update()
                } else if (state == 3) {
                    activity.progressHelper?.dismiss()
                }
            }
            2 -> {
                val messageId = result as Int?
                Toast.makeText(activity, activity.getString(messageId!!), Toast.LENGTH_SHORT).show()
                activity.progressHelper?.dismiss()
            }
            else -> {
                val file = result as File?
                activity.progressHelper?.dismiss()
                // 0 -> saved to downloads, 1 -> share
                if (activity.viewModel.dialogType == 0) {
                    // The location is built from the grandparent folder's name: for
                    // /x/y/z/doc.pdf, parent is /x/y/z, volume is /x/y, and the toast shows
                    // /storage/y/ followed by app_name.
                    val parent = file!!.parent!!
                    val volume = File(parent).parent!!
                    val location = "/storage/" + File(volume).name + "/" + activity.getString(StringIds.app_name)
                    val template = activity.getString(StringIds.export_to_download_completed)
                    val text = String.format(template, location)
                    Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
                }
                // The two checks are independent; a dialogType other than 0 or 1 only dismisses
                // the dialog.
                if (activity.viewModel.dialogType == 1) {
                    // The file is exposed as a content URI, which the receiving app can open only
                    // with the permissions granted below.
                    val uri = ScanFiles.toContentUri(activity, file!!)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "application/pdf"
                    val chooser = Intent.createChooser(intent, activity.getString(StringIds.lbl_share_via))
                    val targets = activity.packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                    // Read and write access on the URI is granted to each package the chooser
                    // query returns.
                    for (info in targets) {
                        activity.grantUriPermission(
                            info.activityInfo.packageName,
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                    activity.startActivity(chooser)
                }
            }
        }
    }
}
