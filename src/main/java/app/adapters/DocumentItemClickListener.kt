/*
 * Handles a tap on a document page row. A type of 0 opens a confirmation dialog to delete the
 * page, and any other type opens that page in PreviewActivity. Both branches use the holder's
 * adapter position at the moment of the click. The adapter's preview host must be a
 * DocumentsActivity, which supplies the fragment manager, file details and result launcher.
 */
package app.adapters

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.DeleteDialogFragment
import app.proto.logEvent
import app.resources2.StringIds
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PreviewActivity

class DocumentItemClickListener(val adapter: DocumentsAdapter, val holder:DocumentPageViewHolder, val type:Int) :View.OnClickListener {

    override fun onClick(p0: View?) {
        // Read at click time rather than bind time, so the index stays correct after rows move.
        val position = holder.bindingAdapterPosition
        // If the host is not a DocumentsActivity, this cast throws.
        val activity = adapter.previewInterface as DocumentsActivity
        when(type){
            0->{
                val title = activity.getString(StringIds.lbl_delete_page)
                val message = activity.getString(StringIds.quest_delete_page)
                val extras = bundleOf("position" to position)
                val dialog = DeleteDialogFragment()
                dialog.arguments = bundleOf("title" to title, "message" to message)
                // The position is merged into the same arguments bundle, so the dialog gets the
                // title, message and position keys together.
                dialog.arguments?.putAll(extras)
                dialog.show(activity.supportFragmentManager, "delete_page")
            }
            else->{
                logEvent(bundleOf("param" to ""), "click_documents_item")
                val intent = Intent(activity, PreviewActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra("filename", activity.fileName)
                val file = activity.currentFile
                // When currentFile is null, calling toString on the null Uri puts the text "null"
                // into the extra.
                intent.putExtra("uri", (if (file != null) Uri.fromFile(file) else null).toString())
                activity.previewLauncher.launch(intent)
            }
        }
    }
}
