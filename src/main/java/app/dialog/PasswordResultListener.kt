/*
 * Receives a fragment result and, if it carries a "password" string, stores it on the share sheet
 * and starts sharing or exporting. A result without a password is ignored.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

internal class PasswordResultListener( private val fragment: ShareExportSheet) : FragmentResultListener {
    override fun onFragmentResult(str: String, bundle: Bundle) {
        val password = bundle.getString("password")
        if (password != null) {
            fragment.password = password
            fragment.shareOrExport()
        }
    }
}
