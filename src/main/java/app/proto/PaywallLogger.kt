/*
 * Posts the bundle as a fragment result on the fragment's parent manager; only the latest result
 * per key is kept until a listener takes it.
 */
package app.proto

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

object PaywallLogger {

    /**
     * Hands a dialog's answer to whoever listens for [action] on the dialog's fragment manager.
     */
    fun sendResult(scope: Fragment, action: String, data: Bundle) {
        scope.setFragmentResult(action, data)
    }
}
