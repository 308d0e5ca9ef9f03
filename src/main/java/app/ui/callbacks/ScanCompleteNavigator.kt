/*
 * Leaves the scan-complete screen by one of three routes chosen by type, finishing this activity
 * after each. The routes go to the main screen, to documents, or to main with documents opened
 * above it for signing.
 */
package app.ui.callbacks

import android.content.Intent
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity

class ScanCompleteNavigator(private val activity: ScanCompleteActivity, private val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                activity.openMainActivity()
                activity.finish()
            }
            1 -> {
                activity.openDocuments()
                activity.finish()
            }
            else -> {
                activity.openMainActivity()
                // Started after main, so the documents screen sits on top; it receives this scan's
                // folder and has go_signature set.
                activity.startActivity(Intent(activity, DocumentsActivity::class.java).apply {
                    putExtra("dir", activity.dirPath)
                    putExtra("go_signature", true)
                })
                activity.finish()
            }
        }
    }
}
