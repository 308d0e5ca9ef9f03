/*
 * Handles a fragment result for SplittingActivity, choosing behaviour by action: 0 applies a
 * returned password and reloads the document, and any other action closes the activity.
 */
package app.split

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity

class PasswordResultListener(private val activity: SplittingActivity, private val action: Int) : FragmentResultListener {
    override fun onFragmentResult(str: String, bundle: Bundle) {
        when (action) {
            0 -> {
                SplittingActivity.SPLIT_DIR
                // A result without a "password" string is ignored, so the activity neither reloads
                // nor closes.
                bundle.getString("password")?.let { password ->
                    activity.password = password
                    activity.loadDocument()
                }
            }
            else -> {
                SplittingActivity.SPLIT_DIR
                activity.finish()
            }
        }
    }
}
