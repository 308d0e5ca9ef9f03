/*
 * Shows or hides the capture progress frame and indicator together. It is a Runnable so it can be
 * posted; caseIndex 0 hides both views and any other value shows them.
 */
package app.camera.listeners

import android.view.View
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class CaptureProgressRunnable(val activity: CameraActivity,
                              val caseIndex: Int) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                activity.bindings.captureProgressFrame.visibility = View.GONE
                activity.bindings.captureProgress.visibility = View.GONE
            }

            else ->
            {

                activity.bindings.captureProgressFrame.visibility = View.VISIBLE
                activity.bindings.captureProgress.visibility = View.VISIBLE
            }
        }
    }
}
