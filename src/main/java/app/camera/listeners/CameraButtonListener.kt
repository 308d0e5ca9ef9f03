/*
 * Click handler for the camera screen's buttons. The caseIndex given at construction picks the
 * action on CameraActivity: 0 toggles auto mode, 1 closes, 2 captures, and any other value opens
 * the edit screen.
 */
package app.camera.listeners

import android.view.View
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity

class CameraButtonListener(val activity: CameraActivity,
                           val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {

                // The toggle runs first so that the log event and the mode text below read the new
                // value.
                activity.setAutoMode(
                    activity.autoMode.not()
                )

                if (activity.autoMode){
                    logEvent(null, "click_camera_auto_mode")
                } else {
                    logEvent(null, "click_camera_manual_mode")
                }

                activity.updateModeText()
            }

            1 -> {

                logEvent(null, "click_camera_close")
                activity.onBackPressedDispatcher.onBackPressed()
            }


            2 -> {

                // An indeterminate bar means a capture is already under way, so taps are ignored.
                // Auto mode sets the bar here, which blocks repeat taps.
                if (!activity.bindings.modeProgressBar.isIndeterminate){
                    if (activity.autoMode){
                        activity.cameraController.stop()
                        activity.bindings.modeProgressBar.isIndeterminate = true
                    }
                    activity.takePhoto()
                }
            }

            else ->
            {
                logEvent(null, "click_camera_preview")
                activity.presenter.setControlsEnabled(false)
                activity.openEditScreen()
            }
        }
    }
}
