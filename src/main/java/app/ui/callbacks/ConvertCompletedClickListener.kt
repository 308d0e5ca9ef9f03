/*
 * Handles the two buttons on the conversion-finished screen. Mode 0 opens the converted file in
 * another app, and any other mode shares it through ContextUtils. Each path logs its own analytics
 * event. Opening builds a content Uri, guesses a MIME type and grants every matching viewer access
 * before starting one.
 */
package app.ui.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.proto.ContextUtils
import app.proto.ScanFiles
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.ui.activities.ConvertCompletedActivity
import java.io.File
import java.nio.file.Files

class ConvertCompletedClickListener(
    private val activity: ConvertCompletedActivity,
    private val file: File,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val c = file
        val b = activity

        when (mode) {
            0 -> {
                logEvent(null, "click_convert_completed_open")
                // The wildcard type stays below API 26, or when probing throws.
                var s: String? = "*/*"
                val uri: Uri = ScanFiles.toContentUri(b, c)
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        s = Files.probeContentType(c.toPath())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent("android.intent.action.VIEW")
                intent.putExtra("android.intent.extra.STREAM", uri)
                intent.setDataAndType(uri, s)
                val pm = b.packageManager
                for (info in pm.queryIntentActivities(intent, 65536)) {
                    // Flag 3 grants read and write access, and 65536 is MATCH_DEFAULT_ONLY. Every
                    // package that can handle the intent gets the grant, so whichever app the user
                    // picks can open the Uri.
                    b.grantUriPermission(info.activityInfo.packageName, uri, 3)
                }
                try {
                    b.startActivity(intent)
                    // The screen closes only after a viewer starts. If none exists, the exception
                    // is printed and the user stays here.
                    b.finish()
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            else -> {
                logEvent(null, "click_pdf2word_completed_share")
                ContextUtils.shareFile(b, c)
                b.finish()
            }
        }
    }
}
