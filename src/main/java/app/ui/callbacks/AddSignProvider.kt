/*
 * Supplies, by type, a new SignAdapter for the activity (0) or, for any other type, a File built
 * from the intent's "fileSource" extra.
 */
package app.ui.callbacks

import app.adapters.SignAdapter
import java.io.File
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity

class AddSignProvider(
    val activity: AddSignActivity,
    val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> SignAdapter(activity)
            else -> File(activity.intent.getStringExtra("fileSource") ?: "")
        }
    }
}
