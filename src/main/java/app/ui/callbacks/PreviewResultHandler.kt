/*
 * Applies results for the preview screen through a one-argument callback, with the action code
 * fixed at construction deciding how the untyped value is cast and used. Values arrive as a File,
 * String, Int, Int? or List<File>, and a value of the wrong type for the code throws
 * ClassCastException. The handlers update the toolbar title, page label and pager contents, show
 * toasts and the PDF progress dialog, report the renamed document to the caller, and media-scan or
 * share produced files.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.widget.Toast
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity
import progress.PdfProgressDialog
import app.resources2.StringIds
import app.proto.toContentUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PreviewResultHandler(private val activity: PreviewActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val file = value as File
                val contentUri = Uri.fromFile(file)
                // Asks the media scanner to index the new file, so it shows up in apps that read
                // the media store.
                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentUri))
            }
            1 -> {
                // Goes two levels up from the file and builds a display path from that folder's
                // name. For /a/b/c/x.pdf, the ancestor is /a/b, giving "/storage/b/" plus the app
                // name. The !! throws if the file has fewer than two ancestors.
                val parent = (value as File).parent!!
                val absolutePath = File(parent).parent!!
                val patb = "/storage/" + File(absolutePath).name + "/" + activity.getString(
                    StringIds
                        .app_name
                )
                val message = String
                    .format(activity.getString(StringIds.export_to_download_completed), patb)
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            2 -> {
                activity.toolbarTextView.text = value as String?
            }
            3 -> {
                // Builds the result for the calling screen from the selected pages, the new name
                // and the selected file. It then announces the name change locally through the
                // "change-flag" broadcast. setResult alone does not close the activity.
                val intent = Intent(activity, DocumentsActivity::class.java)
                intent.putIntegerArrayListExtra(
                    "cropped_list",
                    ArrayList<Int>(activity.selectedPages)
                )
                intent.putExtra("filename", value as String?)

                val file = activity.viewModel.selectedFile
                // Throws if the view model has no selected file, so no result is set in that case.
                intent.putExtra("uri", file!!.toString())
                activity.setResult(Activity.RESULT_OK, intent)

                Log.d("PDFSCN", "Sender Broadcasting message")
                val intent2 = Intent("change-flag")
                intent2.putExtra("change_name", true)
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent2)
            }
            4 -> {
                val list = value as List<File>
                val pagerAdapter = activity.pagerAdapter
                // The adapter's own list is cleared and refilled in place, so the adapter keeps
                // the same list object, and notifyDataSetChanged redraws every page.
                val data = pagerAdapter.data as ArrayList<File>
                data.clear()
                data.addAll(list)
                pagerAdapter.notifyDataSetChanged()
            }
            5 -> {
                // Passing false jumps to the page without a scroll animation.
                activity.binding.containerPages.setCurrentItem(value as Int, false)
            }
            6 -> {
                Toast.makeText(activity, activity.getString(value as Int), Toast.LENGTH_SHORT).show()
                val progressBar = activity.binding.progressBar
                // Hiding is posted to the view's queue, so it runs on the main thread after work
                // already queued there.
                progressBar.post { progressBar.hide() }
            }
            7 -> {
                // 1 creates and shows a PDF progress dialog sized by the number of entries in
                // fileInfo, 2 hides the stored dialog and 3 dismisses it. A null or any other
                // value does nothing.
                when (value as Int?) {
                    1 -> {
                        val string = activity.getString(StringIds.pdf_creating_message)
                        // Throws if fileInfo holds no value yet.
                        val size = activity.viewModel.fileInfo.value!!.size
                        val view = PdfProgressDialog(string, size)
                        activity.progressDialog = view
                        view.show(activity)
                    }
                    2 -> {
                        val progressDialog = activity.progressDialog
                        progressDialog?.hide()
                    }
                    3 -> {
                        val progressDialog = activity.progressDialog
                        progressDialog?.dismiss()
                    }
                }
            }
            8 -> {
                activity.binding.pageNumber.text = value as String?
            }
            else -> {
                // Any other code shares the given PDF. The file becomes a content URI wrapped in a
                // chooser, and read and write permission on that URI is granted to every app found
                // for the chooser before it starts.
                val contentUri = (value as File).toContentUri(activity)
                val intent = Intent("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.STREAM", contentUri)
                intent.putExtra("android.intent.extra.TEXT", activity.getString(StringIds.str_share_message))
                intent.setType("application/pdf")
                val createChooser = Intent.createChooser(intent, activity.getString(StringIds.lbl_share_via))
                // MATCH_DEFAULT_ONLY limits the grants to activities that accept the default
                // category.
                val queryIntentActivities = activity.packageManager.queryIntentActivities(createChooser, PackageManager.MATCH_DEFAULT_ONLY)
                val iterator = queryIntentActivities.iterator()
                while (iterator.hasNext()) {
                    activity.grantUriPermission(
                        iterator.next().activityInfo.packageName, contentUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                activity.startActivity(createChooser)
            }
        }
    }
}
