/*
 * Builds the camera screen's parts on demand as a Function0, with caseIndex selecting what invoke
 * returns: the mode adapter, the shutter preference, preview and capture controllers, a layout
 * manager or the click sound player. Case 2 instead does preview and tilt setup and returns Unit.
 * Every branch reads the CameraActivity passed in, so its bindings, prefs and camera model must
 * exist before invoke runs.
 */
package app.camera.listeners

import android.media.MediaPlayer
import android.view.View
import androidx.camera.core.impl.l0_2
import app.adapters.CameraModeAdapter
import app.resources2.MiscIds
import app.scan.base.ObserverAdapter
import app.tilt.TiltTracker
import camera.preview.animation.CameraModeToggle
import camera.preview.animation.CameraPreviewController
import camera.preview.animation.CaptureModeController
import camera.preview.animation.PhotoPreviewController
import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity
import org.lanriza.pdf.scanner.document.scan.utils.recyclerview.CenterLinearLayoutManager

class CameraFactory(val activity: CameraActivity, val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {

                return CameraModeAdapter(
                    activity,
                    activity,
                )
            }

            1 -> {

                // Shutter sound defaults to on when the preference was never saved.
                return activity.prefs.getBoolean("camera_shutter", true)
            }

            2 ->{

                activity.presenter.setPreviewEnabled(true)

                (activity.bindings.cameraPreview).post(l0_2(20,activity.cameraModel))

                // The tilt indicator is also on by default. When it is on, a tracker with a
                // maximum angle of pi radians feeds the sensor view's updatePosition, and the view
                // is made visible.
                if (activity.prefs.getBoolean("tilt_indicator", true)) {
                    val maxAngle = Math.toRadians(180.0).toFloat()

                    TiltTracker(activity, maxAngle).tilt.e(
                        activity, ObserverAdapter(
                            (activity.bindings.tiltSensorView)::updatePosition
                        )
                    )
                    activity.bindings.tiltSensorView.visibility = View.VISIBLE
                }
                return Unit
            }



            3  ->{

                return PhotoPreviewController(
                    (activity.bindings.preview)
                )
            }

            4 ->{

                return CameraPreviewController(
                    activity,
                    activity.prefs,
                    (activity.bindings.cameraPreview),
                    activity,
                    activity,
                )
            }



                5 ->{

                return CameraModeToggle(
                    (activity.bindings.multiPageModeBox),
                    (activity.bindings.photoMode),
                    (activity.bindings.tvMultiplePages))
            }

            6 ->{

                   return CenterLinearLayoutManager(0).apply {
                   horizontalScrollEnabled = true
                  }
                }


            7 -> {

                return CaptureModeController(
                    activity,
                    activity.cameraModel,
                    (activity.bindings.modeProgressBar),
                    (activity.bindings.modeSecondsProgress),
                    (activity.bindings.modeTakeCheckbox),
                    activity
                )
            }

            else ->  {

                // MediaPlayer.create returns null when the sound cannot be loaded, so callers must
                // handle a null result.
                return MediaPlayer.create(activity, MiscIds.photo_click)
            }
        }
    }
}
