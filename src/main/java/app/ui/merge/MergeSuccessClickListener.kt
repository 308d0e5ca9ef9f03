/*
 * Handles the two actions after a merge: opening or sharing the resulting PDF. value is set only
 * by the two public constructors, which differ by argument order: path first shares, activity
 * first opens. Both branches turn the path into a content URI through ScanFiles and finish the
 * activity after handing it off.
 */
package app.ui.merge

import android.content.Intent
import android.view.View

import app.proto.ContextUtils
import app.proto.ScanFiles

import java.io.File

import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfOpenActivity
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeSuccessActivity

class MergeSuccessClickListener private constructor(
    private val value: Int,
    private val filePath: String,
    private val activity: MergeSuccessActivity
) : View.OnClickListener {

    // Shares the merged file
    constructor(filePath: String, activity: MergeSuccessActivity) : this(
        value = 1,
        filePath = filePath,
        activity = activity
    )

    // Opens the merged file
    constructor(activity: MergeSuccessActivity, filePath: String) : this(
        value = 0,
        filePath = filePath,
        activity = activity
    )

    override fun onClick(view: View?) {
        when (value) {
            0 -> {
                Intent(activity, PdfOpenActivity::class.java).apply {
                    File(filePath).let { file ->
                        data = ScanFiles.toContentUri(activity, file)
                    }
                }.let(activity::startActivity)
                // finish runs right after startActivity, so this screen closes once
                // PdfOpenActivity is launched.
                activity.finish()
            }

            else -> {
                // The URI is shared with MIME type application/pdf, and then the screen closes
                // whatever the share outcome.
                ScanFiles.toContentUri(activity, File(filePath)).let { uri ->
                    ContextUtils.shareUri(activity, uri, "application/pdf")
                }
                activity.finish()
            }
        }
    }

}
