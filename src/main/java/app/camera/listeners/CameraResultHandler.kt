package app.camera.listeners

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.w0_2
import app.adapters.DocumentType
import app.bridge.addScrollStopListener
import qk.a_2
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FeedbackActivity
import app.proto.logEvent

/**
 * caseIndex selects the behaviour of both callbacks, o and f.
 */
class CameraResultHandler(
    val activity: CameraActivity,
    val caseIndex: Int,
) : a_2,
    w0_2 {

    override fun o(value: Any?) {
        // value must be an ActivityResult; any other type throws ClassCastException.
        val result = (value as ActivityResult)

        when (caseIndex) {
            0 -> {

                // The bottom bar is reset and the preview and multi-page box are hidden only for a
                // non-OK result, such as a cancel, in CardID or Passport mode.
                if (result.resultCode != Activity.RESULT_OK) {
                    when (activity.modeAdapter.selectedMode) {
                        DocumentType.CardID, DocumentType.Passport -> {
                            activity.bottomBarLazy.value.reset()
                            activity.bindings.preview.root.visibility = View.GONE
                            activity.bindings.multiPageModeBox.visibility = View.GONE
                        }

                        else -> Unit
                    }
                }
            }
             else -> {

                // Any caseIndex other than 0 ignores the result and attaches the select_mode
                // logger.
                activity.bindings.cameraModeRecycler.addScrollStopListener(3) { _, _ ->
                    logEvent(null, "select_mode")
                }
            }
        }
    }

    override fun f(p0: Bundle, p1: String) {
        val activity = this.activity
        val caseIndex = this.caseIndex

        when(caseIndex)
        {
            // Case 1 starts feedback before finishing; every other case only finishes.
            1 ->
            {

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
