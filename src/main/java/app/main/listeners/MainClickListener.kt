/*
 * Forwards a click to the activity: variant 0 launches the camera with no document type, and any
 * other value opens image selection.
 */
package app.main.listeners

import android.view.View
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

class MainClickListener(
    private val activity: MainActivity,
    private val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val importActivity = activity
        when (variant) {
            0 -> importActivity.launchCamera(null)
            else -> importActivity.launchImageSelection()
        }
    }
}
