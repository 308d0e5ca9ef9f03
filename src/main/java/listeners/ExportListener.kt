package listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Runs action when the awaited result arrives: DispatchLambda case 6 waits this way for the folder
 * password ("enter_folder_pass", sent only once the password checked), then shows the content.
 */
class ExportListener(val owner: Any?, val kind: Int, val action: () -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        action()
    }
}
