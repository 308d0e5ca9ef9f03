/*
 * Receives the documents screen's fragment results: a password prompt, a close request and
 * deletions. It also receives the activity result that comes back after pages are edited. Type
 * picks the fragment-result branch, while onActivityResult ignores type. On an OK result it
 * switches the activity to the returned file and reloads its images. It then refreshes each
 * cropped page's item, rebuilds the thumbnail when page 0 changed, and jumps to a returned page
 * position.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import java.io.File

class DocumentsResultHandler(private val activity: DocumentsActivity, private val type: Int) : FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                bundle.getString("password")?.let {
                    activity.password = it
                }
                // Runs even when no new password arrived, writing the current one into the intent
                // so that later reads of the intent see it before the document loads.
                activity.intent.putExtra("password", activity.password)
                activity.loadDocument()
            }
            1 -> {
                activity.finish()
            }
            else -> {
                // The page grid's delete carries the page's position; the More menu's delete
                // carries the whole document's path.
                val path = bundle.getString("path")
                if (path == null) {
                    activity.deletePage(bundle.getInt("position"))
                } else {
                    // The boolean result is not checked, so the broadcast and finish happen either
                    // way.
                    File(path).deleteRecursively()
                    activity.sendLocalBroadCast("update_main")
                    activity.finish()
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val it = result
        // -1 is Activity.RESULT_OK; any other result code leaves the screen untouched.
        if (it.resultCode == -1) {
            // If the data intent or the uri extra is missing, the string template produces the
            // text null, and the path becomes a file named null.
            val file = File("${it.data?.getStringExtra("uri")}")
            activity.fileName = file.name
            activity.currentFile = File(file.path)
            activity.toolbarTextView.text = activity.fileName
            activity.refreshImages()
            // Each cropped page is refreshed in the adapter through notifyItemChanged(position).
            it.data?.getIntegerArrayListExtra("cropped_list")
                ?.forEach { position ->
                    activity.imagesAdapter.value.notifyItemChanged(position)
                    // The first page changed, so the document's preview is rebuilt
                    if (position == 0) {
                        activity.currentFile?.let { croppedFile ->
                            activity.lifecycleScope.launch {
                                activity.updateThumbnail(croppedFile)
                            }
                        }
                    }
                }
            // A missing extra yields -1, so only positions of 0 or more trigger showPage.
            it.data?.getIntExtra("position", -1)
                ?.let { position ->
                    if (position > -1) {
                        activity.showPage(position)
                    }
                }
        }
    }
}
