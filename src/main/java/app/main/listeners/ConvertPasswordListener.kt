/*
 * Reads the password from the result bundle and starts the conversion again in the activity's
 * lifecycle scope, so the work is cancelled when the activity is destroyed.
 */
package app.main.listeners

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

/**
 * The unlock dialog's answer for a locked PDF being converted to Word: the conversion runs again
 * with the password.
 */
class ConvertPasswordListener(private val activity: MainActivity, private val uri: Uri) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A bundle without a "password" string starts nothing.
        val password = result.getString("password") ?: return
        activity.lifecycleScope.launch { ConvertPdfSuspend(activity, uri, password) }
    }
}
