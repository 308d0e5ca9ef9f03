/*
 * Handles the button clicks on SplitSuccessActivity, with behaviour picked by action: 0 just
 * closes the screen, 1 opens the current file in PdfOpenActivity, and any other value shares it
 * with the "application/pdf" type. In the last two cases the path in currentFile is turned into a
 * content URI through ScanFiles first, and every branch finishes the activity.
 */
package app.split

import android.content.Intent
import android.view.View
import app.proto.ContextUtils
import app.proto.ScanFiles
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfOpenActivity
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity
import java.io.File

class SplitSuccessClickListener(private val activity: SplitSuccessActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        when (action) {
            0 -> {
                SplitSuccessActivity.DEFAULT_INT
                activity.finish()
            }
            1 -> {
                SplitSuccessActivity.DEFAULT_INT
                val intent = Intent(activity, PdfOpenActivity::class.java)
                intent.data = ScanFiles.toContentUri(activity, File(activity.currentFile))
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                SplitSuccessActivity.DEFAULT_INT
                ContextUtils.shareUri(activity, ScanFiles.toContentUri(activity, File(activity.currentFile)), "application/pdf")
                activity.finish()
            }
        }
    }
}
