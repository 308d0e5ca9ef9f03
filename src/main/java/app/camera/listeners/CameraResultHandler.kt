/*
 * Receives results for the camera screen, both from launched activities and from fragments, with
 * caseIndex choosing the reaction. Activity results either undo an unfinished ID or passport scan
 * or attach a mode-selection logger. Fragment results close the screen, and case 1 opens feedback
 * first.
 */
package app.camera.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentResultListener
import app.adapters.DocumentType
import app.bridge.addScrollStopListener
import androidx.activity.result.ActivityResultCallback
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import app.proto.logEvent

class CameraResultHandler(
    val activity: CameraActivity,
    val caseIndex: Int,
) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener {

    override fun onActivityResult(value: ActivityResult) {
        val result = (value as ActivityResult)

        when (caseIndex) {
            0 -> {

                // A cancelled or failed result drops the captured pages only for CardID and
                // Passport, hiding their preview and multi-page box. Other modes keep their pages.
                if (result.resultCode != Activity.RESULT_OK) {
                    when (activity.modeAdapter.selectedMode) {
                        DocumentType.CardID, DocumentType.Passport -> {
                            activity.scanSession.clear()
                            activity.bindings.preview.root.visibility = View.GONE
                            activity.bindings.multiPageModeBox.visibility = View.GONE
                        }

                        else -> Unit
                    }
                }
            }
             else -> {

                addScrollStopListener(activity.bindings.cameraModeRecycler, 3) {
                    logEvent(null, "select_mode")
                }
            }
        }
    }

    override fun onFragmentResult(p1: String, p0: Bundle) {
        val activity = this.activity
        val caseIndex = this.caseIndex

        // The request key and the bundle are not read; only caseIndex decides what happens.
        when(caseIndex)
        {
            1 ->
            {

                // Feedback is started before finish, so it opens as the camera screen closes.
                activity.startActivity(Intent(activity, FeedbackActivity::class.java))
                activity.finish()
            }
            else ->
            {

                activity.finish()
            }
        }

    }
}
