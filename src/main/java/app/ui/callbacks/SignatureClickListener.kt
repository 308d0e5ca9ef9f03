/*
 * Handles the signature screen's buttons by action code. 0 routes back through the back-pressed
 * dispatcher, 1 calls onBackPressed, 2 clears the pad if there is one, and any other code saves
 * the signature. Saving shows a spinner dialog that is kept on the activity and runs
 * SignatureSaver on a separate IO scope.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.SignatureActivity
import app.resources2.DimenRes
import app.proto.logEvent

class SignatureClickListener(private val action: Int, private val activity: SignatureActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                val pad = activity.signaturePad
                if (pad != null) {
                    pad.clear()
                }
            }
            else -> {
                // hasSignature is set before the work starts, so further taps do nothing while it
                // stays true.
                if (!activity.hasSignature) {
                    activity.hasSignature = true
                    val progressBar = ProgressBar(activity)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The xxl_margin dimension comes back in pixels as a float and is truncated to
                    // whole pixels for padding on all four sides.
                    val padding = activity.resources.getDimension(DimenRes.xxl_margin).toInt()
                    progressBar.layoutParams = params
                    progressBar.setPadding(padding, padding, padding, padding)
                    val dialog = AlertDialog.Builder(activity).setView(progressBar).create()
                    // The dialog is stored on the activity, and nothing in this listener closes
                    // it.
                    activity.alertDialog = dialog
                    dialog?.show()
                    logEvent(bundleOf("param" to ""), "sign_create")
                    // A standalone IO scope keeps the save off the main thread and not tied to the
                    // activity's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch { SignatureSaver(activity).save() }
                }
            }
        }
    }
}
