/*
 * Handles fragment results for ImportPdfActivity: type 0 stores the "password" from the result and
 * calls importPdf, and any other type goes back.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImportPdfActivity

class ImportPdfResultListener(private val activity: ImportPdfActivity, private val type: Int) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val a = activity
        when (type) {

            0 -> {
                result.getString("password")
                    ?.let {
                        with(a) {
                            // Assigned before importPdf is called. A result without "password"
                            // does neither step.
                            password = it
                            importPdf()
                        }
                    }
            }

            else -> {
                a.onBackPressed()
            }
        }
    }
}
