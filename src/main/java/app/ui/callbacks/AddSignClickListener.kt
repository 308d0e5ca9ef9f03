/*
 * Handles clicks on the signature screen by type. Type 0 goes back. Any other type opens
 * SignatureActivity through the activity's signLauncher, so that launcher receives the result.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import org.lanriza.pdf.scanner.document.scan.ui.activities.AddSignActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.SignatureActivity

class AddSignClickListener(private val activity: AddSignActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> activity.onBackPressed()
            else -> {
                val intent = Intent(activity, SignatureActivity::class.java)
                activity.signLauncher.launch(intent)
            }
        }
    }
}
